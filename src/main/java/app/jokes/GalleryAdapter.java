/*
 * Shows the images saved in the app's private images directory as list rows, each with a title, a
 * thumbnail, and delete and share controls. The adapter holds a list of file names, and bindView
 * turns each name into a file under getFilesDir()/images, decodes it and attaches listeners.
 * Deleting from the row or from the preview dialog removes the name and deletes the file. It then
 * rebuilds GalleryFragment.imageNames from the directory, sorted by modification time, and
 * refreshes GalleryFragment.imageAdapter. Sharing sends the file as a FileProvider content URI
 * through an ACTION_SEND chooser.
 */
package app.jokes;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Rows are driven by items: getItemCount returns its size, and each entry is both the row title,
 * cast to CharSequence, and the file name inside the images directory.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ImageViewHolder> {

    /**
     * Used to find the files directory, start share activities and show toasts; it is set from the
     * activity passed to the constructor.
     */
    Context context;

    /**
     * Raw list of file names. Each entry must be a CharSequence, normally a String, because
     * bindView casts it for the title, and the delete listeners remove entries from it by index.
     */
    ArrayList items;

    /**
     * Keeps a reference to the given list rather than a copy, so removals made here are seen by
     * any other holder of that list.
     */
    GalleryAdapter(FragmentActivity context, ArrayList items) {

        this.context = context;
        this.items = items;

    }

    /**
     * Called from onBindViewHolder for each visible row. It sets the title and bitmap and installs
     * fresh listeners, which replace those from any earlier binding of the recycled holder.
     */
    public void bindView(ImageViewHolder holder, int position) {

        // The path is getFilesDir()/images/<name>, so the name a.png gives .../files/images/a.png.
        // The name is read at the holder's adapter position.
        File file = new File(context.getFilesDir() + File.separator + "images" + File.separator + items.get(holder.getAdapterPosition()));
        holder.titleView.setText((CharSequence) items.get(position));
        //Decode that file into bitmap to show in imageview
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // BitmapFactory.decodeFile returns null for a missing or undecodable file, which leaves
        // the ImageView with no bitmap.
        holder.imageView.setImageBitmap(bitmap);
        // The delete and preview listeners capture this file and holder, and they look up the
        // holder's current adapter position only when they remove the entry.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(holder, file));
        holder.imageView.setOnClickListener(new PreviewClickListener(position, holder, file));


        // Share resolves the file again from the position given at bind time, then offers it to
        // other apps through a chooser.
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                File file = new File(context.getFilesDir() + File.separator + "images" + File.separator + items.get(position));

                // Other apps cannot read files under getFilesDir directly, so the file is exposed
                // as a content URI from the FileProvider with this authority, which must match the
                // provider declared for the app.
                Uri uri = FileProvider.getUriForFile(context, "com.app.iraqijokes.fileprovider", file);
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // The wildcard image type lets any app that accepts images appear in the
                    // chooser.
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "من تطبيق نكت عراقية مضحكة");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "تم التصميم بواسطة برنامج نكت عراقية مضحكة");

                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    // The chooser makes the system show an app picker each time. Any Throwable
                    // from building or starting it ends in the toast below.
                    context.startActivity(Intent.createChooser(shareIntent, "مشاركة بواسطة"));
                } catch (Throwable t) {
                    Toast.makeText(context, "Request failed try again: ", Toast.LENGTH_LONG).show();

                }
            }
        });

    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches row views itself; the parent is
        // still passed so the row's layout parameters are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row, parent, false);
        return new ImageViewHolder(view);


    }

    /**
     * Handles the row's delete icon by asking for confirmation before anything is removed.
     */
    class DeleteClickListener implements View.OnClickListener {
        private final ImageViewHolder holder;
        private final File file;

        DeleteClickListener(ImageViewHolder holder, File file) {
            this.holder = holder;
            this.file = file;
        }

        public void onClick(View v) {
            //First create dialog box to confirm user but first thing that I need is Context
            AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
            builder.setTitle(R.string.confirm); //Message title
            builder.setMessage(R.string.delete_caption); // message body
            // Only the positive button deletes; the negative button just cancels the dialog.
            builder.setPositiveButton(android.R.string.yes, new ConfirmDeleteListener()); //yes
            builder.setNegativeButton(android.R.string.no, new CancelDeleteListener());   //cancel
            builder.show(); //show
        }

        /**
         * Runs the actual deletion once the user confirms.
         */
        class ConfirmDeleteListener implements DialogInterface.OnClickListener {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Uses the holder's current adapter position instead of the bind-time position,
                // because earlier deletions may have shifted rows. remove(int) drops the entry by
                // index, not by value.
                items.remove(holder.getAdapterPosition());
                // Removes the image from the images directory so it does not reappear when the
                // name list is rebuilt below.
                file.delete();
                //this line is taking the names of the files and put them in ArrayList
                if (GalleryFragment.imageNames.size() != 0) {
                    GalleryFragment.imageNames.clear();
                }
                // The images directory must exist here, because File.listFiles returns null when
                // the directory is missing or unreadable.
                File[] listFiles = new File(context.getFilesDir() + File.separator + "images").listFiles();
                // Sorts oldest first: Long.compare orders by lastModified ascending, so files
                // modified at 100 and 200 ms are listed in that order.
                Arrays.sort(listFiles, new Comparator<File>() {
                    public int compareByModified(File f1, File f2) {
                        return Long.compare(f1.lastModified(), f2.lastModified());
                    }

                    @Override
                    public int compare(File o1, File o2) {
                        return compareByModified(o1, o2);
                    }
                });
                // Rebuilds the shared name list from what is still on disk, so it matches the
                // directory regardless of what items holds.
                for (File file : listFiles) {
                    GalleryFragment.imageNames.add(file.getName());
                }
                // Refreshes GalleryFragment's adapter and list view from the rebuilt names; this
                // adapter is not notified directly here.
                GalleryFragment.imageAdapter.notifyDataSetChanged();
                GalleryFragment.imageList.invalidate();
                Toast toast = Toast.makeText(context, R.string.image_deleted, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();

            }
        }

        class CancelDeleteListener implements DialogInterface.OnClickListener {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling only closes the dialog; the list and the file are untouched.
                dialog.cancel();
            }


        }
    }


    /**
     * The row count follows items, so it drops by one after each delete.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        bindView(holder, position);
    }

    /**
     * Caches the row's four views once per inflated row, so binding does not search the layout
     * again.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView imageView;
        public ImageView deleteButton;
        public ImageView shareButton;


        public ImageViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.textView2);
            imageView = itemView.findViewById(R.id.imageView2);
            deleteButton = itemView.findViewById(R.id.delete);
            shareButton = itemView.findViewById(R.id.imageView5);

        }

    }

    /**
     * Opens a dialog showing the row's image with share, delete and close controls; the inner
     * listeners use this object's captured position, holder and file.
     */
    class PreviewClickListener implements View.OnClickListener {
        private final int position;
        private final ImageViewHolder holder;
        private final File file;

        PreviewClickListener(int position, ImageViewHolder holder, File file) {
            this.position = position;
            this.holder = holder;
            this.file = file;
        }

        public void onClick(View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = LayoutInflater.from(context);

            // The layout is inflated unattached; the dialog receives it through setView.
            View dialogLayout = inflater.inflate(R.layout.alert_dialog_layout, v.findViewById(android.R.id.content), false);

            //recognize the views
            ImageView image = dialogLayout.findViewById(R.id.share_image);
            ImageView shareButton = dialogLayout.findViewById(R.id.share);
            ImageView deleteButton = dialogLayout.findViewById(R.id.delete_button);
            Button closeButton = dialogLayout.findViewById(R.id.close_button);

            builder.setView(dialogLayout);
            AlertDialog dialog = builder.create();
            // The dialog is shown before the listeners are wired and the image is set. Because
            // those views already exist in dialogLayout, the later setup still applies.
            dialog.show();

            //sharing the image
            shareButton.setOnClickListener(new ShareListener());

            //delete the image
            deleteButton.setOnClickListener(new DeleteDialogListener(dialog));

            //close the alert dialog
            closeButton.setOnClickListener(new DismissListener(dialog));

            //set the decoded file as image
            image.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        }

        /**
         * Shares in the same way as the row's share button, using the position captured when the
         * row was bound.
         */
        class ShareListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                File file = new File(context.getFilesDir() + File.separator + "images" + File.separator + items.get(position));

                Uri uri = FileProvider.getUriForFile(context, "com.app.iraqijokes.fileprovider", file);
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "من تطبيق نكت عراقية مضحكة");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "تم التصميم بواسطة برنامج نكت عراقية مضحكة");

                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    context.startActivity(Intent.createChooser(shareIntent, "مشاركة بواسطة"));
                } catch (Throwable t) {
                    Toast.makeText(context, "Request failed try again: ", Toast.LENGTH_LONG).show();

                }

            }
        }

        /**
         * Deletes without a confirmation prompt, then closes the preview.
         */
        class DeleteDialogListener implements View.OnClickListener {

            private final AlertDialog dialog;

            DeleteDialogListener(AlertDialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                // Follows the same steps as the row's confirmed delete. It drops the entry at the
                // holder's current position, deletes the file, rebuilds GalleryFragment.imageNames
                // oldest first, refreshes its adapter and shows a toast.
                items.remove(holder.getAdapterPosition());
                file.delete();
                //replace old list of names with new one
                if (GalleryFragment.imageNames.size() != 0) {
                    GalleryFragment.imageNames.clear();
                }
                // This step also relies on the images directory existing, because listFiles
                // returns null otherwise.
                File[] listFiles = new File(context.getFilesDir() + File.separator + "images").listFiles();
                Arrays.sort(listFiles, new Comparator<File>() {
                    public int compareByModified(File f1, File f2) {
                        return Long.compare(f1.lastModified(), f2.lastModified());
                    }

                    @Override
                    public int compare(File o1, File o2) {
                        return compareByModified(o1, o2);
                    }
                });
                for (File file : listFiles) {
                    GalleryFragment.imageNames.add(file.getName());
                }
                GalleryFragment.imageAdapter.notifyDataSetChanged();
                GalleryFragment.imageList.invalidate();
                Toast toast = Toast.makeText(context, R.string.image_deleted, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
                // Closes the preview last, after the file it showed is gone and the list is
                // refreshed.
                dialog.dismiss();

            }

        }

        /**
         * Closes the preview dialog without any other change.
         */
        class DismissListener implements View.OnClickListener {
            private final AlertDialog dialog;

            DismissListener(AlertDialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }


        }
    }
}
