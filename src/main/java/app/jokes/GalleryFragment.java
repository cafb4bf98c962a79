/*
 * Builds a scrolling list of saved image file names, ordered oldest to newest by modification
 * time. onCreateView creates the images folder if it is missing, fills the shared name list and
 * connects a RecyclerView to a GalleryAdapter built over that list. onResume, which the fragment
 * lifecycle runs after onCreateView, refills the same list and asks the adapter to redraw. Both
 * reloads clear the list first, so names do not pile up across reloads.
 */
package app.jokes;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Lists the names of the images ImageTextFragment saved under files/images. The fields are static,
 * so they are shared by every instance, and the latest view creation replaces the list, grid and
 * adapter; onDestroyView lets go of them.
 */
public class GalleryFragment extends Fragment {
    private String firstArg;
    private String secondArg;
    static GridView imageGrid;
    File imageDir;
    static ArrayList imageNames = new ArrayList();
    static RecyclerView imageList;
    static GalleryAdapter imageAdapter;


    // Reloads the saved image names, oldest first, each time the fragment resumes.
    @Override
    public void onResume() {
        super.onResume();
        // The list is static and outlives each view, so without this clear every resume would
        // append a second copy of every name.
        if (imageNames.size() != 0) imageNames.clear();
        // The folder is created in onCreateView, so listFiles does not return null because the
        // folder is missing.
        File[] files = imageDir.listFiles();
        // Long.compare gives a negative result when f1 is older, so a file modified at time 50
        // sorts before one modified at 100, putting the oldest first.
        final class LastModifiedComparator implements Comparator {
            public int compareByModified(File f1, File f2) {
                return Long.compare(f1.lastModified(), f2.lastModified());
            }

            @Override
            public int compare(Object o1, Object o2) {
                return compareByModified((File) o1, (File) o2);
            }
        }
        Comparator comparator = new LastModifiedComparator();
        Arrays.sort(files, comparator);
        for (int i = 0; i < files.length; i++) {
            imageNames.add(files[i].getName());
        }
        // The adapter was given imageNames in onCreateView, and this call makes it redraw its
        // rows. imageAdapter is set here because onCreateView runs before onResume, and
        // onDestroyView clears it only after the fragment has paused.
        imageAdapter.notifyDataSetChanged();
        imageList.invalidate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
        Log.d("eeee","kyssy");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentLayout = inflater.inflate(R.layout.fragment_gallery, container, false);
        if (imageNames.size() != 0) imageNames.clear();
        // This is the folder under the app's private files directory that ImageTextFragment saves
        // its PNGs into.
        imageDir = new File(requireActivity().getFilesDir() + File.separator + "images");
        imageGrid = fragmentLayout.findViewById(R.id.grid_imageview);
        // Creating the folder before listFiles keeps the listing from returning null on first
        // launch, before any image has been saved.
        if (!imageDir.exists() && !imageDir.isDirectory()) imageDir.mkdirs();

        File[] files = imageDir.listFiles();
        final class LastModifiedComparator implements Comparator {
            public int compareByModified(File f1, File f2) {
                return Long.compare(f1.lastModified(), f2.lastModified());
            }

            @Override
            public int compare(Object o1, Object o2) {
                return compareByModified((File) o1, (File) o2);
            }
        }
        Comparator comparator = new LastModifiedComparator();
        // Uses the same oldest-first order as onResume, so the first display and later reloads
        // agree.
        Arrays.sort(files, comparator);


        for (int i = 0; i < files.length; i++) {
            imageNames.add(files[i].getName());
        }

        imageList = fragmentLayout.findViewById(R.id.list_imageview);
        imageAdapter = new GalleryAdapter(getActivity(), imageNames);
        // Tells RecyclerView that changes to the adapter's data do not change the view's own size,
        // so it can skip measuring itself again on updates.
        imageList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        imageList.setLayoutManager(layoutManager);
        imageList.setItemAnimator(new DefaultItemAnimator());
        imageList.setAdapter(imageAdapter);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(imageList.getContext(), DividerItemDecoration.VERTICAL);
        imageList.addItemDecoration(dividerItemDecoration);
        return fragmentLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the static view references are dropped. imageNames keeps its contents, and the next
        // onCreateView clears them before reloading.
        imageGrid = null;
        imageList = null;
        imageAdapter = null;
    }

}
