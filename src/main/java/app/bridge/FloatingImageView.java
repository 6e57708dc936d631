/*
 * Draggable image overlay laid over the Cocos2d-x content. showOnUiThread loads an image from disk
 * or the assets, wraps it in a full-size RelativeLayout, and keeps it as the single static current
 * view, replacing any earlier one. Touches drag it within its parent's bounds. On release it
 * either animates to the nearer left or right side or, if it was already resting at a side without
 * being dragged, runs a script callback through JsBridge. removeFloatingImage detaches it again.
 */
package app.bridge;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.cocos2dx.lib.Cocos2dxActivity;

public class FloatingImageView extends ImageView {
    /**
     * The parent and its size are captured on each ACTION_DOWN, then used by the move and release
     * steps.
     */
    private ViewGroup parent;
    /**
     * Raw screen coordinates of the previous event; each move shifts the view by the screen
     * distance since then.
     */
    private int lastTouchX;
    private int lastTouchY;
    private int parentHeight;
    /**
     * Set only while a move event actually shifts the view; isAtEdge treats a dragged view as not
     * resting.
     */
    private boolean dragging;
    private int parentWidth;

    /**
     * Raw coordinates are used because the view's own local coordinates change as it moves.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int x = (int) event.getRawX();
        final int y = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            setPressed(true);
            dragging = false;
            // Keeps ancestors from intercepting the rest of the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
            // get first distance
            lastTouchY = y;
            lastTouchX = x;
            // get responding parent size
            if (getParent() != null) {
                parent = (ViewGroup) getParent();
                parentHeight = parent.getHeight();
                parentWidth = parent.getWidth();
            }

            break;
        case MotionEvent.ACTION_MOVE:
            // The sizes are ints, so this stops dragging while the parent has no positive measured
            // size yet.
            if (parentHeight <= 0.2 || parentWidth <= 0.2) {
                dragging = false;
                break;
            }
            dragging = true;
            // get relative distance
            int deltaX = x - lastTouchX;
            int deltaY = y - lastTouchY;
            // calculate move distance
            int distance = (int) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
            // A move event with no change in position clears dragging, so it does not block the
            // edge click on release.
            if (distance == 0) {
                dragging = false;
                break;
            }
            // Screen deltas move the view; x and y are then clamped to the parent's bounds.
            float offsetX = getX() + deltaX;
            float offsetY = getY() + deltaY;
            // final draw margins
            if (offsetX < 0) {
                offsetX = 0;
            } else if (offsetX > parentWidth - getWidth()) {
                // Example: parentWidth 1080, view width 120, getX 950 and deltaX 40 give 990,
                // which exceeds 960, so x becomes 960, flush with the right side.
                offsetX = parentWidth - getWidth();
            }
            if (offsetY < 0) {
                offsetY = 0;
            } else if (offsetY > parentHeight - getHeight()) {
                offsetY = parentHeight - getHeight();
            }
            setX(offsetX);
            setY(offsetY);
            // record current point to last point for future using
            lastTouchX = x;
            lastTouchY = y;
            break;
        case MotionEvent.ACTION_UP:
            // Only a view resting exactly at a side with no drag in progress counts as a click.
            // Otherwise it is unpressed and animated to a side.
            if (isAtEdge()) {
                JsBridge.evalScript("ts.cssbutton.onclick()");
            } else {
                setPressed(false);
                snapToEdge(x);
            }
            break;
        }
        // while resting at an edge the view handles the event normally,
        // otherwise it consumes it
        return isAtEdge() ? super.onTouchEvent(event) : true;
    }

    private void snapToEdge(int x) {
        // Compares the raw release x with half the parent width: with parent 1080, a release at
        // 600 goes right and one at 500 goes left. The right branch moves by the remaining
        // distance, so width 120 at getX 700 moves 260 and ends at 960. Both branches take 500 ms
        // with deceleration.
        if (x >= parentWidth / 2) {
            this.animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(parentWidth - getWidth() - getX()).start();
        } else {
            ObjectAnimator anim = ObjectAnimator.ofFloat(this, "x", this.getX(), 0);
            anim.setInterpolator(new DecelerateInterpolator());
            anim.setDuration(500);
            anim.start();
        }
    }

    /**
     * Exact float comparison, so only positions produced by the clamp or a finished snap count as
     * a side.
     */
    private boolean isAtEdge() {
        return !dragging && (this.getX() == 0 || this.getX() == parentWidth - this.getWidth());
    }

    public FloatingImageView(Context context) {
        super(context);
    }

    private static FloatingImageView current;

    /**
     * The image sits inside a holder layout, so the holder is taken off the content view first and
     * the image is then detached from it. Must run on the UI thread.
     */
    public static void removeImage() {
        if (current != null) {
            ((ViewGroup) current.getParent().getParent()).removeView((View) current.getParent());
            ((ViewGroup) current.getParent()).removeView(current);
            current = null;
        }
    }

    /**
     * Tries the path as a file on disk first and otherwise as an asset path. Returns null when
     * neither can be opened.
     */
    public static Drawable loadDrawable(final String filePath) {
        File file = new File(filePath);
        InputStream inputStream = null;

        if (file.exists()) {
            try {
                inputStream = new FileInputStream(file);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                inputStream = ActivityHelper.activity.getAssets().open(filePath);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (inputStream == null) {
            return null;
        }
        Drawable drawable = Drawable.createFromStream(inputStream,null);
        try {
            inputStream.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return drawable;
    }
    public static void removeFloatingImage() {
        ActivityHelper.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeImage();
            }
        });
    }
    /**
     * Entry point for other threads; the arguments are passed to showImage on the UI thread.
     */
    public static void showOnUiThread(final String fileName, final int x, final int y, final int width, final int height) {
        ActivityHelper.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showImage(fileName, x, y, width, height);
            }
        });
    }
    /**
     * width and height are in dp and scaled by density, so 48 at density 2.0 gives 96 pixels. x
     * and y are applied as pixels without scaling. Because the old image is removed first, a
     * failed load leaves nothing shown.
     */
    private static void showImage(final String imageFile, final float x, final float y, final float width, final float height) {
        // remove previous one
        if (current != null) {
            removeImage();
        }

        Drawable image = loadDrawable(imageFile);
        if (image == null) {
            return;
        }
        final Cocos2dxActivity activity = ActivityHelper.activity;

        // The full-size holder makes x and y relative to the whole content area, and it is the
        // parent that dragging clamps against.
        RelativeLayout holder = new RelativeLayout(activity);
        final RelativeLayout.LayoutParams holderParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        FloatingImageView self = new FloatingImageView(activity);

        float scale = activity.getResources().getDisplayMetrics().density;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (width * scale), (int) (height * scale));
        params.topMargin = 0;
        params.leftMargin = 0;

        self.setClickable(true);
        self.setImageDrawable(image);

        holder.addView(self, params);
        activity.addContentView(holder, holderParams);
        self.setX(x);
        self.setY(y);

        current = self;
    }

}
