/*
 * Runs a print adapter's layout and write stages without any print UI: print lays out with the
 * stored attributes, then opens the target file and has the adapter write all pages into it. The
 * callback gets success with the same path, or onFailure if layout, opening or writing fails, and
 * the descriptor is closed after either write outcome.
 */
package android.print;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.File;

/**
 * Prints a PrintDocumentAdapter (a WebView's) into a PDF file at a path. It lives in android.print
 * because the layout and write callbacks have package-private constructors.
 */
public class PdfPrint {
  public interface CallbackPrint {
    void success(String path);

    void onFailure();
  }

  private final PrintAttributes printAttributes;

  public PdfPrint(PrintAttributes printAttributes) {
    this.printAttributes = printAttributes;
  }

  public void print(final PrintDocumentAdapter adapter, final String path, final CallbackPrint callback) {
    // Old attributes, cancellation signal and extras are passed as null, and the layout result
    // arrives only through this callback.
    adapter.onLayout(null, printAttributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
      @Override
      public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
        final ParcelFileDescriptor fd;
        try {
          // TRUNCATE empties an existing file, so a shorter PDF leaves no old bytes at its end.
          fd = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_CREATE
              | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
        } catch (Exception e) {
          callback.onFailure();
          return;
        }
        adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(),
            new PrintDocumentAdapter.WriteResultCallback() {
              @Override
              public void onWriteFinished(PageRange[] pages) {
                close(fd);
                callback.success(path);
              }

              @Override
              public void onWriteFailed(CharSequence error) {
                close(fd);
                callback.onFailure();
              }
            });
      }

      @Override
      public void onLayoutFailed(CharSequence error) {
        callback.onFailure();
      }
    }, null);
  }

  /**
   * Close errors are ignored, so a failed close never turns a finished write into onFailure.
   */
  private static void close(ParcelFileDescriptor fd) {
    try {
      fd.close();
    } catch (Exception ignored) {
    }
  }
}
