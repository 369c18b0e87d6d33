/*
 * Holds the views of a thirteen-item exam form: one NRoundSidedButton save button, and thirteen
 * SelectorLayout inputs that share number words with thirteen TextView labels. A concrete subclass
 * passes every view through the single protected constructor, and callers read the public final
 * fields. Nothing here inflates a layout or reacts to data changes. No array or list groups the
 * pairs, so code that walks the form must name all thirteen selectors and labels itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout;

public abstract class ExamFormBinding extends ViewDataBinding {
    public final NRoundSidedButton saveButton;
    public final SelectorLayout selectorEight;
    public final SelectorLayout selectorEleven;
    public final SelectorLayout selectorFive;
    public final SelectorLayout selectorFour;
    public final SelectorLayout selectorNine;
    public final SelectorLayout selectorOne;
    public final SelectorLayout selectorSeven;
    public final SelectorLayout selectorSix;
    public final SelectorLayout selectorTen;
    public final SelectorLayout selectorThirteen;
    public final SelectorLayout selectorThree;
    public final SelectorLayout selectorTwelve;
    public final SelectorLayout selectorTwo;
    /**
     * The code does not link a label to a selector. Only the shared number word, such as
     * labelSeven and selectorSeven, suggests the pairing.
     */
    public final TextView labelEight;
    public final TextView labelEleven;
    public final TextView labelFive;
    public final TextView labelFour;
    public final TextView labelNine;
    public final TextView labelOne;
    public final TextView labelSeven;
    public final TextView labelSix;
    public final TextView labelTen;
    public final TextView labelThirteen;
    public final TextView labelThree;
    public final TextView labelTwelve;
    public final TextView labelTwo;

    /**
     * After the base arguments come 27 views: the save button, then selectors one to thirteen in
     * numeric order, then labels one to thirteen in numeric order. The fields are declared
     * alphabetically instead (Eight, Eleven, Five, Four and so on), so build the call from this
     * parameter list, not the field list. A swapped pair would compile, because every selector
     * shares one type and every label another, and the views would silently trade places.
     */
    protected ExamFormBinding(Object _bindingComponent, View _root, int _localFieldCount, NRoundSidedButton saveButton2, SelectorLayout selectorOne2, SelectorLayout selectorTwo2, SelectorLayout selectorThree2, SelectorLayout selectorFour2, SelectorLayout selectorFive2, SelectorLayout selectorSix2, SelectorLayout selectorSeven2, SelectorLayout selectorEight2, SelectorLayout selectorNine2, SelectorLayout selectorTen2, SelectorLayout selectorEleven2, SelectorLayout selectorTwelve2, SelectorLayout selectorThirteen2, TextView labelOne2, TextView labelTwo2, TextView labelThree2, TextView labelFour2, TextView labelFive2, TextView labelSix2, TextView labelSeven2, TextView labelEight2, TextView labelNine2, TextView labelTen2, TextView labelEleven2, TextView labelTwelve2, TextView labelThirteen2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton2;
        this.selectorOne = selectorOne2;
        this.selectorTwo = selectorTwo2;
        this.selectorThree = selectorThree2;
        this.selectorFour = selectorFour2;
        this.selectorFive = selectorFive2;
        this.selectorSix = selectorSix2;
        this.selectorSeven = selectorSeven2;
        this.selectorEight = selectorEight2;
        this.selectorNine = selectorNine2;
        this.selectorTen = selectorTen2;
        this.selectorEleven = selectorEleven2;
        this.selectorTwelve = selectorTwelve2;
        this.selectorThirteen = selectorThirteen2;
        this.labelOne = labelOne2;
        this.labelTwo = labelTwo2;
        this.labelThree = labelThree2;
        this.labelFour = labelFour2;
        this.labelFive = labelFive2;
        this.labelSix = labelSix2;
        this.labelSeven = labelSeven2;
        this.labelEight = labelEight2;
        this.labelNine = labelNine2;
        this.labelTen = labelTen2;
        this.labelEleven = labelEleven2;
        this.labelTwelve = labelTwelve2;
        this.labelThirteen = labelThirteen2;
    }
}
