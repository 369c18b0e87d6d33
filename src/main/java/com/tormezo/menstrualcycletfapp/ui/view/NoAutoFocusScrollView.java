/*
 * A nested scroll view that ignores every scrollBy and scrollTo call while the child that most
 * recently took focus is the view given to setDisableFocusView, so focusing that view does not
 * move the content.
 */
package com.tormezo.menstrualcycletfapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class NoAutoFocusScrollView extends NestedScrollView{
    private View disableFocusView;
    private View lastFocusedView;

    public NoAutoFocusScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // Recorded before the super call, which may scroll to reveal the focused child; the value
        // stays until another child takes focus.
        lastFocusedView = focused;
        super.requestChildFocus(child, focused);
    }

    @Override
    public void scrollBy(int x, int y) {
        if(lastFocusedView != null && disableFocusView != null){
            if(lastFocusedView == disableFocusView){
                return;
            }
        }
        super.scrollBy(x, y);
    }

    @Override
    public void scrollTo(int x, int y) {
        if(lastFocusedView != null && disableFocusView != null){
            if(lastFocusedView == disableFocusView){
                return;
            }
        }
        super.scrollTo(x, y);
    }

    public void setDisableFocusView(View view){
        this.disableFocusView = view;
    }
}
