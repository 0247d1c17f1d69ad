// Stand-in, not part of any SDK: what the ad SDK stand-ins in stubs/ share. Their answers come on
// the main looper, and each ad is a plain placeholder view: a solid block with the word "Ad" and
// the slot's id, and a control where the real ad has one.
package standin;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdStandIn {
    /** Placeholder colours, one a network. */
    public static final int CSJ_COLOR = 0xFF1565C0, GDT_COLOR = 0xFF2E7D32;
    /** Set only by tests: every load of that network answers "no ad" through its error callback. */
    public static boolean csjNoFill, gdtNoFill;

    private AdStandIn() {
    }

    /** Runs the answer later on the main looper, as a network answer would come. */
    public static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Fills box with the placeholder ad; a control that is not null runs onControl when clicked. */
    public static <T extends FrameLayout> T fill(T box, int color, String id, String control, Runnable onControl) {
        box.setBackgroundColor(color);
        TextView label = new TextView(box.getContext());
        label.setText("Ad\n" + id);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setMinHeight(120);
        box.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (control != null) {
            TextView button = new TextView(box.getContext());
            button.setText(control);
            button.setTextColor(Color.BLACK);
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(0xFFFF8F00));
            states.addState(new int[0], new ColorDrawable(0xFFFFD54F));
            button.setBackground(states);
            button.setPadding(24, 8, 24, 8);
            button.setOnClickListener(v -> onControl.run());
            box.addView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return box;
    }

    /** Lays the view over the activity's content, as a full-screen ad shows. */
    public static void overlay(Activity activity, View view) {
        activity.addContentView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /** Takes the view off the screen, where it is on one. */
    public static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
