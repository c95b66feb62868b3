// Replacement for the WP7ProgressBar library (not served by a registry): an indeterminate progress
// view, hidden until showProgressBar().
package ir.alirezabdn.wp7progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class WP7ProgressBar extends ProgressBar {

    public WP7ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
        setVisibility(GONE);
    }

    public void showProgressBar() {
        setVisibility(VISIBLE);
    }
}
