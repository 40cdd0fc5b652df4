// Stand-in for the youth Banner 1.4 AccordionTransformer (not served here; 2.x has another API): pages fold in like an accordion.
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The leaving page shrinks toward its outer edge while the entering page grows from its own.
 */
public class AccordionTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setScaleX(1f);
            return;
        }
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}
