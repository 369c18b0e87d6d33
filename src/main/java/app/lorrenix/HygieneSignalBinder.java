/*
 * Binds the hygiene products section of a day view. Four selectable rows are built, and each row
 * whose code (1 to 4) is in the day record's hygiene list is switched on. Each row then gets a
 * listener that adds or removes its code. All four listeners share one HygieneProducts object and
 * one types list taken at bind time. Every change writes that object back into the current day
 * record and calls setSignalEnabled with category code 7.
 */
package app.lorrenix;

import android.content.Context;
import android.view.View;

import app.databinding.DayInfoHygieneProductsBinding;
import app.databinding.DayInfoSymptomItemBinding;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.HygieneProducts;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.paula.R;

import java.util.ArrayList;

public class HygieneSignalBinder {
    public static final String trackingSlug = null;
    public static final String pregnantSlug = null;
    public static final String tryingSlug = null;

    public static void bind(DayInfoHygieneProductsBinding binding, DaySignalCallbacks callbacks) {
        final Context context = binding.itemContainer.getContext();
        // The context is taken once from the container and reused for the help note title and for
        // every row's label.
        binding.iconMiddle.setOnClickListener(view -> openHelp(callbacks, context, view));

        // 1 -> tampão, 2 -> absorvente, 3 -> protetor/protetor, 4 -> coletor menstrual
        DaySignalRow tampon = createSignal(context, binding.itemFour, R.raw.icon_regular_hygiene_products_tampon, R.raw.icon_selected_hygiene_products_tampon, R.string.tampon, callbacks);
        DaySignalRow pad = createSignal(context, binding.itemTwo, R.raw.icon_regular_hygiene_products_pad, R.raw.icon_selected_hygiene_products_pad, R.string.pad, callbacks);
        DaySignalRow pantyLiner = createSignal(context, binding.itemThree, R.raw.icon_regular_hygiene_products_panty_liner, R.raw.icon_selected_hygiene_products_panty_liner, R.string.pantyLiner, callbacks);
        DaySignalRow menstrualCup = createSignal(context, binding.itemOne, R.raw.icon_regular_hygiene_products_menstrual_cup, R.raw.icon_selected_hygiene_products_menstrual_cup, R.string.menstrualCup, callbacks);

        // A record with no hygiene data, or with a null list, starts from an empty list, so
        // nothing is marked and the first selection creates the data.
        HygieneProducts hygieneProducts = callbacks.getDayRecord().getHygieneProducts();
        if (hygieneProducts == null) hygieneProducts = new HygieneProducts();
        ArrayList<Integer> types = hygieneProducts.getTypes();
        if (types == null) types = new ArrayList<>();
        // Mark selected ones
        for (Integer t : types) {
            switch (t) {
                case 1: tampon.activate(); break;
                case 2: pad.activate(); break;
                case 3: pantyLiner.activate(); break;
                case 4: menstrualCup.activate(); break;
            }
        }

        EventTrackerPrefs eventTrackerPrefs = Injector.INSTANCE.appComponent().eventTrackerPrefs();
        // Each row is paired with the same code that the restore switch uses; keep the two in step
        // when a product is added.
        bindProductType(tampon, 1, types, hygieneProducts, callbacks, eventTrackerPrefs);
        bindProductType(pad, 2, types, hygieneProducts, callbacks, eventTrackerPrefs);
        bindProductType(pantyLiner, 3, types, hygieneProducts, callbacks, eventTrackerPrefs);
        bindProductType(menstrualCup, 4, types, hygieneProducts, callbacks, eventTrackerPrefs);
    }

    private static DaySignalRow createSignal(Context context, DayInfoSymptomItemBinding row, int regularIcon, int selectedIcon, int labelRes, DaySignalCallbacks callbacks) {
        return new DaySignalRow(row, context, regularIcon, selectedIcon, context.getString(labelRes), callbacks);
    }

    private static void openHelp(DaySignalCallbacks callbacks, Context context, View v) {
        // The selection index and four slug arguments are passed to
        // DaySignalTexts.selectSignalText, and the returned text is saved as a note under the
        // localized hygiene products title.
        callbacks.saveNote(context.getString(R.string.title_hygiene_products), DaySignalTexts.selectSignalText(callbacks.getSelectionIndex(), "hygiene-products-produtos-de-higiene", trackingSlug, pregnantSlug, tryingSlug));
    }

    /**
     * Wires one row to its product code. The list and the product object are the ones loaded in
     * bind, so selections on different rows accumulate in one list. For example, selecting pad and
     * then tampon gives [2, 1].
     */
    private static void bindProductType(DaySignalRow row, int productType, ArrayList<Integer> types, HygieneProducts hygieneProducts, DaySignalCallbacks callbacks, EventTrackerPrefs eventTrackerPrefs) {
        row.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                // The contains check keeps a code from being stored twice if the row reports
                // selection again.
                if (!types.contains(productType)) types.add(productType);
                hygieneProducts.setTypes(types);
                callbacks.getDayRecord().setHygieneProducts(hygieneProducts);
                callbacks.setSignalEnabled(7, false);

                // The unique category event and recordSymptom run only while shouldTrackSymptom(7)
                // allows it; trackSymptom reports every selection with its product code.
                if (eventTrackerPrefs.shouldTrackSymptom(7)) {
                    EventTrackerUtils.trackUniqueSymptomType(7);
                    eventTrackerPrefs.recordSymptom(7);
                }
                EventTrackerUtils.trackSymptom(7, productType);
            }

            @Override
            public void onDeselected() {
                // The cast makes remove match by value, not by index. With [2, 1], deselecting
                // code 1 leaves [2], whereas remove(1) would drop the entry at index 1.
                // Deselection sends no tracking event.
                if (types.contains(productType)) types.remove((Integer) productType);
                hygieneProducts.setTypes(types);
                callbacks.getDayRecord().setHygieneProducts(hygieneProducts);
                callbacks.setSignalEnabled(7, false);
            }
        });
    }
}
