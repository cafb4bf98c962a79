/*
 * Loads typefaces described by a FontRequest from a font provider and caches them by request
 * identifier and style. fetchFont does the blocking provider query and turns its status into a
 * FontResult. getFontAsync runs that query on an executor and merges concurrent requests for the
 * same key, so one fetch answers all waiting callbacks. loadFont runs it synchronously, either
 * inline or on the shared single-thread executor with a time limit. Both entry points return a
 * cached typeface straight away and report outcomes through the FontCallback.
 */
package font;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Process;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import util.ResultCallback;

abstract class FontLoader {

    /**
     * Holds at most 16 typefaces and evicts the least recently used; keys come from
     * createCacheKey.
     */
    static final LruCache<String, Typeface> typefaceCache =
            new LruCache<>(16);

    /**
     * A single background-priority thread named fonts-androidx that stops after 10 seconds idle.
     * loadFont uses it when a timeout is given, and getFontAsync uses it when no executor is
     * passed.
     */
    private static final ExecutorService fontExecutor = ExecutorUtils.createExecutor(
            "fonts-androidx", Process.THREAD_PRIORITY_BACKGROUND, 10000);
    static final Object lock = new Object();
    // Callbacks waiting on an in-flight request, keyed by cache key; guarded by lock.
    static final SimpleArrayMap<String, ArrayList<ResultCallback<FontResult>>> pendingRequests =
            new SimpleArrayMap<>();

    /**
     * For example, identifier abc with style 1 gives the key abc-1, so each style of the same
     * request is cached and deduplicated separately.
     */
    private static String createCacheKey(FontRequest request, int fontStyle) {
        return request.getIdentifier() + "-" + fontStyle;
    }

    /**
     * status is RESULT_OK exactly when typeface is set; the failure constructor leaves typeface
     * null.
     */
    static final class FontResult {
        final int status;
        final Typeface typeface;

        FontResult(Typeface typeface) {
            this.typeface = typeface;
            this.status = FontRequestCallback.RESULT_OK;
        }

        FontResult(int status) {
            this.typeface = null;
            this.status = status;
        }

        boolean isSuccess() {
            return status == FontRequestCallback.RESULT_OK;
        }
    }

    /**
     * The first parameter is used as the cache key, and both callers pass the createCacheKey
     * value. The steps run in order: cache lookup, provider query, status check, typeface build,
     * cache store. Each failure returns a FontResult with a failure code.
     */
    static FontResult fetchFont(String providerAuthority,
            Context context, FontRequest request, int style) throws IOException {
        final Typeface typefaceFromCache = typefaceCache.get(providerAuthority);
        if (typefaceFromCache != null) {
            return new FontResult(typefaceFromCache);
        }

        final FontsContractCompat.FontFamilyResult fonts;
        try {
            // A blocking provider query with no cancellation signal; a missing provider package
            // maps to FAIL_REASON_PROVIDER_NOT_FOUND.
            fonts = FontsContractCompat.fetchFonts(context, null, request);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontResult(FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND);
        }

        final int resultCode = getResultCode(fonts);
        if (resultCode != FontRequestCallback.RESULT_OK) {
            return new FontResult(resultCode);
        }

        // Reached only when every returned font reported OK; null here means the font data could
        // not be turned into a typeface.
        final Typeface typeface = TypefaceCompat.createFromFontInfo(context,
                null, fonts.getFonts(), style);
        if (typeface == null) {
            return new FontResult(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
        // Only successful typefaces are cached, so failures are retried on the next request.
        typefaceCache.put(providerAuthority, typeface);
        return new FontResult(typeface);
    }

    // Maps the provider status and per-font results to a single code; 0 means every font is usable.
    private static int getResultCode(FontsContractCompat.FontFamilyResult code) {
        int resultCode;
        switch (code.getStatusCode()) {
            case FontsContractCompat.FontFamilyResult.STATUS_OK:
                final FontsContractCompat.FontInfo[] fonts = code.getFonts();
                // An OK status with no fonts counts as FONT_NOT_FOUND.
                if (fonts == null || fonts.length == 0) {
                    resultCode = FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND;
                } else {
                    resultCode = FontRequestCallback.RESULT_OK;
                    // The first non-OK font decides the code: a negative code becomes
                    // FONT_LOAD_ERROR and a positive one is passed through unchanged. For fonts
                    // with codes OK, 3, -1, the result is 3.
                    for (FontsContractCompat.FontInfo font : fonts) {
                        final int fontResultCode = font.getResultCode();
                        if (fontResultCode != FontsContractCompat.Columns.RESULT_CODE_OK) {
                            if (fontResultCode < 0) {
                                resultCode = FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR;
                            } else {
                                resultCode = fontResultCode;
                            }
                            break;
                        }
                    }
                }
                break;
            case FontsContractCompat.FontFamilyResult.STATUS_WRONG_CERTIFICATES:
                resultCode = FontRequestCallback.FAIL_REASON_WRONG_CERTIFICATES;
                break;
            // Any other status is treated as a load error.
            default:
                resultCode = FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR;
                break;
        }
        return resultCode;
    }

    /**
     * Returns the typeface only on a cache hit, after also calling the callback synchronously.
     * Otherwise it returns null, and the callback runs later through the handler used by
     * ExecutorUtils.executeWithCallback.
     */
    static Typeface getFontAsync(final Context context, final FontRequest request,
            final int style, Executor executor, final FontCallback callback) {
        final String id = createCacheKey(request, style);
        Typeface typeface = typefaceCache.get(id);
        if (typeface != null) {
            callback.onResult(new FontResult(typeface));
            return typeface;
        }

        final ResultCallback<FontResult> reply = new ResultCallback<FontResult>() {
            @Override
            public void accept(FontResult result) {
                // executeWithCallback delivers null when the callable throws an Exception, so null
                // is turned into a load error before it reaches the caller.
                if (result == null) {
                    result = new FontResult(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
                }
                callback.onResult(result);
            }
        };

        // The check and the insert happen under one lock, so exactly one caller per key starts a
        // fetch; later callers for the same key only queue their reply.
        synchronized (lock) {
            final ArrayList<ResultCallback<FontResult>> pendingReplies = pendingRequests.get(id);
            if (pendingReplies != null) {
                pendingReplies.add(reply);
                return null;
            }
            final ArrayList<ResultCallback<FontResult>> replies = new ArrayList<>();
            replies.add(reply);
            pendingRequests.put(id, replies);
        }

        final Callable<FontResult> fetchCallable = new Callable<FontResult>() {
            @Override
            public FontResult call() {
                try {
                    return fetchFont(id, context, request, style);
                } catch (Throwable t) {
                    return new FontResult(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
                }
            }
        };

        // A null executor falls back to the shared single-thread font executor.
        if (executor == null) {
            executor = fontExecutor;
        }
        ExecutorUtils.executeWithCallback(executor, fetchCallable, new ResultCallback<FontResult>() {
            @Override
            public void accept(FontResult result) {
                final ArrayList<ResultCallback<FontResult>> pendingReplies;
                // The waiting list is taken and removed under the lock, and the replies then run
                // outside it. Callbacks therefore do not hold the lock, and a request for the same
                // key after this point starts a fresh fetch.
                synchronized (lock) {
                    pendingReplies = pendingRequests.get(id);
                    if (pendingReplies == null) {
                        return;
                    }
                    pendingRequests.remove(id);
                }

                // Every reply queued while the fetch ran receives the same result.
                for (int i = 0; i < pendingReplies.size(); i++) {
                    pendingReplies.get(i).accept(result);
                }
            }
        });
        return null;
    }

    /**
     * Blocks the caller. The callback is called before returning, and the return value is the
     * typeface, or null on failure.
     */
    static Typeface loadFont(Context context, FontRequest request, FontCallback callback,
            int style, int timeoutInMillis) throws IOException {
        final String id = createCacheKey(request, style);

        Typeface typeface = typefaceCache.get(id);
        if (typeface != null) {
            callback.onResult(new FontResult(typeface));
            return typeface;
        }

        // -1 means no time limit, so the fetch runs directly on the calling thread.
        if (timeoutInMillis == -1) {
            FontResult result = fetchFont(id, context, request, style);
            callback.onResult(result);
            return result.typeface;
        }

        final Callable<FontResult> fetchCallable = new Callable<FontResult>() {
            @Override
            public FontResult call() throws IOException {
                return fetchFont(id, context, request, style);
            }
        };
        // The fetch runs on fontExecutor and is awaited for timeoutInMillis. A timeout or
        // interruption gives the callback a load error and returns null. An exception thrown
        // inside the fetch escapes as a RuntimeException without reaching the callback. The
        // submitted fetch is not cancelled on timeout, so it may still finish and fill the cache
        // for a later call.
        try {
            FontResult result = (FontResult)
                    ExecutorUtils.submitWithTimeout(fontExecutor, fetchCallable, timeoutInMillis);
            callback.onResult(result);
            return result.typeface;
        } catch (InterruptedException e) {
            callback.onResult(new FontResult(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR));
            return null;
        }
    }

}
