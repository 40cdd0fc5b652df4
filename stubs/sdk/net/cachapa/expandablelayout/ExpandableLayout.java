// Stand-in for cachapa's ExpandableLayout (not served here): a container that shows its children only while expanded.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Collapsed (the start state) it takes no height, so its children are clipped away; expanded it is as
 * tall as its children.
 */
public class ExpandableLayout extends FrameLayout {

    private boolean mExpanded;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void expand() {
        setExpanded(true);
    }

    /**
     * The change takes effect at once in this stub, with no animation, whereas in cachapa's
     * library setExpanded(boolean) and expand() animate the height by default.
     */
    public void setExpanded(boolean expanded) {
        if (mExpanded == expanded) {
            return;
        }
        mExpanded = expanded;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!mExpanded) {
            setMeasuredDimension(getMeasuredWidth(), 0);
        }
    }
}
