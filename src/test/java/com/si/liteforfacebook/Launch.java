/*
 * Resolves the launcher from the package manager's launch intent instead of naming a class, so the
 * activity built and printed is whichever one the manifest marks as launcher. setup() runs create,
 * start and resume, so the views exist before the tree is printed.
 */
package com.si.liteforfacebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric, the host here, brings up the manifest's application and its launcher
 * activity as a device would, and prints each visible view's id name and text, one a line.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Screen: " + launcher.getName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first walk from the decor view. The return comes before the recursion, so a view that
     * isn't VISIBLE is skipped together with all its children.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        // getResourceEntryName throws for an id it cannot resolve, so NO_ID views get no name.
        // Such a view prints "-" in place of its id when it has text.
        String id = view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        // A view prints only when it has an id or non-empty text. For example, an unnamed layout
        // prints nothing, yet its children are still visited below.
        if (id != null || (text != null && !text.isEmpty())) {
            System.out.println((id == null ? "-" : id) + " " + view.getClass().getSimpleName()
                    + (text == null ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
