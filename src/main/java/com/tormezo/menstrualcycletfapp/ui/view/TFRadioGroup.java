/*
 * Keeps a single checked RadioButton among buttons that may sit in nested LinearLayouts, and a
 * second click on the checked button clears the selection. After inflation the group gathers the
 * buttons once and hooks click and check listeners on each. Checked-change events uncheck the
 * other buttons. Click events update checkedId, where 0 means none, and notify the listener.
 */
package com.tormezo.menstrualcycletfapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

public class TFRadioGroup extends LinearLayout {
    private int checkedId;
    private RadioCheckedListener checkedListener;

    /**
     * Filled only by refreshRadioButtons after inflation, so buttons added later are not tracked.
     */
    private List radioButtons = new ArrayList<RadioButton>();

    public TFRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //
    // PRIVATE
    //

    private void onRadioClicked(View rb, View v) {
        // A click on a button other than the recorded one checks it and reports true. A click on
        // the recorded one unchecks it, sets checkedId to 0 and reports false.
        if (checkedId != rb.getId()) {
            RadioButton radio = (RadioButton) rb;
            radio.setChecked(true);

            checkedId = rb.getId();
            if (checkedListener != null) {
                checkedListener.onChecked(radio, true);
            }
        } else if (checkedId != 0) {
            RadioButton radio = (RadioButton) rb;
            radio.setChecked(false);

            checkedId = 0;
            if (checkedListener != null) {
                checkedListener.onChecked(radio, false);
            }
        }
    }

    /**
     * Collects all RadioButtons inside this group, including nested LinearLayouts,
     * and hooks click and check listeners on them.
     */
    private void refreshRadioButtons() {
        radioButtons.clear();
        collectRadioButtons(this);
    }

    private void uncheckOthers(int id) {
        for (Object object : radioButtons) {
            RadioButton radio = (RadioButton) object;
            // Unchecking fires onRadioCheckedChanged with false, which does nothing, so this loop
            // does not recurse.
            if (id != radio.getId()) radio.setChecked(false);
        }
    }

    /**
     * Descends only into LinearLayout children, so buttons inside other container types are not
     * collected. If several buttons start checked, checkedId ends up as the id of the last one
     * found.
     */
    private void collectRadioButtons(LinearLayout group) {
        for (int i = 0, count = group.getChildCount(); i < count; i++) {
            View child = group.getChildAt(i);

            if (child instanceof RadioButton) {
                radioButtons.add(child);

                if (((RadioButton) child).isChecked()) checkedId = child.getId();
                child.setOnClickListener(view -> onRadioClicked(child, view));

                ((RadioButton) child).setOnCheckedChangeListener((compoundButton, b) -> onRadioCheckedChanged(child, compoundButton, b));
            } else if (child instanceof LinearLayout) {
                collectRadioButtons((LinearLayout) child);
            }
        }
    }

    private void onRadioCheckedChanged(View button, CompoundButton cb, boolean b) {
        // Only a new check matters here. This is what keeps a single button checked, whether the
        // check comes from a click or from code.
        if (b) {
            uncheckOthers(button.getId());
        }
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        refreshRadioButtons();
    }

    public void setChecked(int id) {
        // Checks the matching button and clears the others without notifying checkedListener. An
        // id that is not in the list changes nothing.
        for (Object object : radioButtons) {
            RadioButton radioButton = (RadioButton) object;

            if (id == radioButton.getId()) {
                radioButton.setChecked(true);
                uncheckOthers(id);

                checkedId = radioButton.getId();
                break;
            }
        }
    }

    /**
     * @param listener a listener for when a check takes place
     */
    public void setOnCheckedChangeListener(RadioCheckedListener listener) {
        this.checkedListener = listener;
    }

    public interface RadioCheckedListener {
        void onChecked(RadioButton temp, boolean isNewSelection);
    }

}
