/*
 * Binds the spotting card: three type rows (light, medium, heavy) and six colour rows restore the
 * day's Spotting data, and listeners keep at most one type and one colour selected while writing
 * the model back to the day record. The chosen colour code lives in the static selectedColor, and
 * refreshIcons uses it to pick each type row's selected icon, so the type icons take on the chosen
 * colour. footerLayout is shown while a type is selected, and deselecting a type also wipes the
 * colour. The type rows and the colour row array are static fields that each bindSpotting call
 * overwrites, so listeners and refreshIcons act on the latest binding.
 */
package app.lorrenix;

import android.content.Context;
import android.view.View;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.stm.model.Spotting;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalCallbacks;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalRow;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.paula.R;

import app.common.DisplayUtils;

import app.databinding.DayInfoSpottingBinding;
import app.databinding.DayInfoSymptomItemBinding;

import java.util.ArrayList;
import java.util.List;

public class SpottingSignals {

    /**
     * Static so that refreshIcons, which the colour listeners also call, can reach the type rows;
     * each bindSpotting call replaces them.
     */
    private static DaySignalRow lightSignal;
    private static DaySignalRow mediumSignal;
    private static DaySignalRow heavySignal;
    /**
     * Colour code of the current choice, matching the codes bound in bindSpottingColors: 1 light
     * red, 2 medium red, 3 brown, 4 white, 5 yellow, 6 green; 0 means no colour.
     */
    private static int selectedColor;
    /**
     * Set by bindSpottingColors so that type deselection in bindTypeSelection can clear every
     * colour row.
     */
    private static DaySignalRow[] colorSignals;

    public static final String helpSlugOne = null;
    public static final String helpSlugTwo = null;
    public static final String helpSlugThree = null;

    public static void bindSpotting(DayInfoSpottingBinding dayInfoSpottingBinding, final DaySignalCallbacks callbacks) {
        final Context context = dayInfoSpottingBinding.cardView.getContext();
        dayInfoSpottingBinding.closeIcon.setVisibility(View.VISIBLE);
        dayInfoSpottingBinding.closeIcon.setOnClickListener(v -> onHelpClick(callbacks, context, v));

        // A missing record becomes a fresh Spotting shared by both binders and their listeners; it
        // reaches the day record only through a listener.
        Spotting spotting = callbacks.getDayRecord().getSpotting();
        if (spotting == null) {
            spotting = new Spotting();
        }

        // Order matters: bindSpottingTypes must create the static type rows and bindSpottingColors
        // must set selectedColor before refreshIcons reads them, or on a first bind the rows would
        // still be null.
        bindSpottingTypes(dayInfoSpottingBinding, context, spotting, callbacks);
        bindSpottingColors(dayInfoSpottingBinding, context, spotting, callbacks);
        refreshIcons();
    }

    // Picks the selected icon of a spotting type (1 light, 2 medium, 3 heavy) for the chosen colour.
    private static void selectIcon(int type, DaySignalRow signalRow) {
        // Any code outside 1 to 6, including 0 for no colour, falls to the default set, and a type
        // outside 1 to 3 changes nothing; e.g. selectedColor 3 with type 2 gives
        // icon_selected_spotting_medium_brown.
        switch (selectedColor) {
            case 1:
                if (type == 1) {
                    signalRow.setOnIconSize(R.raw.icon_selected_spotting_light_light_red);
                } else  if (type == 2) {
                    signalRow.setOnIconSize(R.raw.icon_selected_spotting_medium_light_red);
                } else  if (type == 3) {
                    signalRow.setOnIconSize(R.raw.icon_selected_spotting_heavy_light_red);
                }
                break;
            case 2:
                if (type == 1) {
                    signalRow.setOnIconSize(R.raw.icon_selected_spotting_light_medium_red);
                } else  if (type == 2) {
                    signalRow.setOnIconSize(R.raw.icon_selected_spotting_medium_medium_red);
                } else  if (type == 3) {
                    signalRow.setOnIconSize(R.raw.icon_selected_spotting_heavy_medium_red);
                }
                break;
            case 3:
                if (type == 1) {
                    signalRow.setOnIconSize(R.raw.icon_selected_spotting_light_brown);
                } else  if (type == 2) {
                    signalRow.setOnIconSize(R.raw.icon_selected_spotting_medium_brown);
                } else  if (type == 3) {
                    signalRow.setOnIconSize(R.raw.icon_selected_spotting_heavy_brown);
                }
                break;
            case 4:
                if (type == 1) {
                    signalRow.setOnIconSize(R.raw.icon_selected_spotting_light_white);
                } else  if (type == 2) {
                    signalRow.setOnIconSize(R.raw.icon_selected_spotting_medium_white);
                } else  if (type == 3) {
                    signalRow.setOnIconSize(R.raw.icon_selected_spotting_heavy_white);
                }
                break;
            case 5:
                if (type == 1) {
                    signalRow.setOnIconSize(R.raw.icon_selected_spotting_light_gelb);
                } else  if (type == 2) {
                    signalRow.setOnIconSize(R.raw.icon_selected_spotting_medium_gelb);
                } else  if (type == 3) {
                    signalRow.setOnIconSize(R.raw.icon_selected_spotting_heavy_gelb);
                }
                break;
            case 6:
                if (type == 1) {
                    signalRow.setOnIconSize(R.raw.icon_selected_spotting_light_green);
                } else  if (type == 2) {
                    signalRow.setOnIconSize(R.raw.icon_selected_spotting_medium_green);
                } else  if (type == 3) {
                    signalRow.setOnIconSize(R.raw.icon_selected_spotting_heavy_green);
                }
                break;
            default:
                if (type == 1) {
                    signalRow.setOnIconSize(R.raw.icon_selected_spotting_light);
                } else  if (type == 2) {
                    signalRow.setOnIconSize(R.raw.icon_selected_spotting_medium);
                } else  if (type == 3) {
                    signalRow.setOnIconSize(R.raw.icon_selected_spotting_heavy);
                }
                break;
        }

    }

    /**
     * Reapplies all three selected icons from the current selectedColor; it runs after each
     * selection change so the type rows follow the colour.
     */
    private static void refreshIcons() {
        selectIcon(1, lightSignal);
        selectIcon(2, mediumSignal);
        selectIcon(3, heavySignal);
    }

    /**
     * Builds a colour row with one icon for both states, then shrinks it: icon and status views to
     * 38 dp square, the action icon to 18 dp and the title to 48 dp wide, converted with
     * DisplayUtils.dpToPx. requestLayout follows each change because editing LayoutParams in place
     * does not by itself trigger a new layout pass.
     */
    private static DaySignalRow createSizedSignal(Context context, DayInfoSymptomItemBinding symptomBinding, int iconRes, int labelRes, DaySignalCallbacks callbacks) {
        DaySignalRow row = new DaySignalRow(symptomBinding, context, iconRes, iconRes, context.getString(labelRes), callbacks);
        int iconSize = DisplayUtils.dpToPx(context, 38.0F);
        row.binding.iconView.getLayoutParams().width = iconSize;
        row.binding.iconView.getLayoutParams().height = iconSize;
        row.binding.iconView.requestLayout();
        row.binding.statusIcon.getLayoutParams().width = iconSize;
        row.binding.statusIcon.getLayoutParams().height = iconSize;
        row.binding.statusIcon.requestLayout();
        int actionSize = DisplayUtils.dpToPx(context, 18.0F);
        row.binding.actionIcon.getLayoutParams().width = actionSize;
        row.binding.actionIcon.getLayoutParams().height = actionSize;
        row.binding.actionIcon.requestLayout();
        row.binding.titleText.getLayoutParams().width = DisplayUtils.dpToPx(context, 48.0F);
        row.binding.titleText.requestLayout();
        return row;
    }

    private static DaySignalRow createSignal(Context context, DayInfoSymptomItemBinding symptomBinding, int iconRes, int selectedIconRes, int labelRes, DaySignalCallbacks callbacks) {
        return new DaySignalRow(symptomBinding, context, iconRes, selectedIconRes, context.getString(labelRes), callbacks);
    }

    private static void bindSpottingColors(DayInfoSpottingBinding dayInfoSpottingBinding, Context context, Spotting spotting, DaySignalCallbacks callbacks) {
        List<DaySignalRow> signals = new ArrayList<>();
        DaySignalRow brownSignal = createSizedSignal(context, dayInfoSpottingBinding.colorRow, R.raw.icon_selected_spotting_selected_color_brown, R.string.color_brown, callbacks);
        signals.add(brownSignal);
        DaySignalRow whiteSignal = createSizedSignal(context, dayInfoSpottingBinding.reminderRow, R.raw.icon_selected_spotting_selected_color_white, R.string.color_white, callbacks);
        signals.add(whiteSignal);
        DaySignalRow yellowSignal = createSizedSignal(context, dayInfoSpottingBinding.indicatorRow, R.raw.icon_selected_spotting_selected_color_yellow, R.string.color_yellow, callbacks);
        signals.add(yellowSignal);
        DaySignalRow greenSignal = createSizedSignal(context, dayInfoSpottingBinding.flowRow, R.raw.icon_selected_spotting_selected_color_green, R.string.color_green, callbacks);
        signals.add(greenSignal);
        DaySignalRow lightRedSignal = createSizedSignal(context, dayInfoSpottingBinding.symptomRow, R.raw.icon_selected_spotting_selected_color_light_red, R.string.color_light_red, callbacks);
        signals.add(lightRedSignal);
        DaySignalRow mediumRedSignal = createSizedSignal(context, dayInfoSpottingBinding.photoRow, R.raw.icon_selected_spotting_selected_color_medium_red, R.string.color_medium_red, callbacks);
        signals.add(mediumRedSignal);

        // Restoring: a code from 1 to 6 activates its row and other values are ignored; rows are
        // activated before listeners are attached, so restoring does not run the listeners below.
        ArrayList<Integer> selectedColors = spotting.getColors();
        if (selectedColors == null) {
            selectedColors = new ArrayList<>();
        }

        for (Integer mode : selectedColors) {
            if (mode == 3) {
                brownSignal.activate();
            } else if (mode == 4) {
                whiteSignal.activate();
            } else if (mode == 5) {
                yellowSignal.activate();
            } else if (mode == 6) {
                greenSignal.activate();
            } else if (mode == 1) {
                lightRedSignal.activate();
            } else if (mode == 2) {
                mediumRedSignal.activate();
            }
        }

        // Only the first stored code drives the icon colour, e.g. [3] sets selectedColor to 3
        // (brown); an empty list resets it to 0 so a colour from an earlier binding does not carry
        // over.
        if (selectedColors.size() > 0) {
            selectedColor = selectedColors.get(0);
        } else {
            selectedColor = 0;
        }

        final DaySignalRow[] allSignals = signals.toArray(new DaySignalRow[0]);
        colorSignals = allSignals;


        bindColorSelection(brownSignal, 3, selectedColors, spotting, callbacks, allSignals);
        bindColorSelection(whiteSignal, 4, selectedColors, spotting, callbacks, allSignals);
        bindColorSelection(yellowSignal, 5, selectedColors, spotting, callbacks, allSignals);
        bindColorSelection(greenSignal, 6, selectedColors, spotting, callbacks, allSignals);
        bindColorSelection(lightRedSignal, 1, selectedColors, spotting, callbacks, allSignals);
        bindColorSelection(mediumRedSignal, 2, selectedColors, spotting, callbacks, allSignals);
    }

    private static void bindSpottingTypes(DayInfoSpottingBinding dayInfoSpottingBinding, Context context, Spotting spotting, DaySignalCallbacks callbacks) {
        List<DaySignalRow> daySignals = new ArrayList<>();
        // Type rows get the regular icon for both states; their selected icon is set afterwards by
        // refreshIcons through setOnIconSize.
        lightSignal = createSignal(context, dayInfoSpottingBinding.intensityRow, R.raw.icon_regular_spotting_light, R.raw.icon_regular_spotting_light, R.string.spotting_light, callbacks);
        daySignals.add(lightSignal);
        mediumSignal = createSignal(context, dayInfoSpottingBinding.noteRow, R.raw.icon_regular_spotting_medium, R.raw.icon_regular_spotting_medium, R.string.spotting_medium, callbacks);
        daySignals.add(mediumSignal);
        heavySignal = createSignal(context, dayInfoSpottingBinding.durationRow, R.raw.icon_regular_spotting_heavy, R.raw.icon_regular_spotting_heavy, R.string.spotting_heavy, callbacks);
        daySignals.add(heavySignal);

        ArrayList<Integer> selectedTypes = spotting.getTypes();
        // Visibility is decided before a null list is replaced, so both null and empty stored
        // types hide the footer.
        dayInfoSpottingBinding.footerLayout.setVisibility(selectedTypes != null && !selectedTypes.isEmpty() ? View.VISIBLE : View.GONE);

        if (selectedTypes == null) {
            selectedTypes = new ArrayList<>();
        }
        // Codes 1 light, 2 medium and 3 heavy activate their rows; other values are ignored.
        for (Integer mode : selectedTypes) {
            if (mode == 1) {
                lightSignal.activate();
            } else if (mode == 2) {
                mediumSignal.activate();
            } else if (mode == 3) {
                heavySignal.activate();
            }
        }

        EventTrackerPrefs eventTrackerPrefs = Injector.INSTANCE.appComponent().eventTrackerPrefs();
        final DaySignalRow[] allSignals = daySignals.toArray(new DaySignalRow[0]);

        bindTypeSelection(lightSignal, 1, selectedTypes, spotting, callbacks, dayInfoSpottingBinding.footerLayout, eventTrackerPrefs, allSignals);
        bindTypeSelection(mediumSignal, 2, selectedTypes, spotting, callbacks, dayInfoSpottingBinding.footerLayout, eventTrackerPrefs, allSignals);
        bindTypeSelection(heavySignal, 3, selectedTypes, spotting, callbacks, dayInfoSpottingBinding.footerLayout, eventTrackerPrefs, allSignals);
    }

    /**
     * Passes the selection index, one slug string and three null constants to
     * DaySignalTexts.selectSignalText, and hands its result with the period_spotting title to
     * callbacks.saveNote.
     */
    private static void onHelpClick(final DaySignalCallbacks callbacks, final Context context, final View view) {
        String text = DaySignalTexts.selectSignalText(callbacks.getSelectionIndex(),
                "spotting-secrecao-vaginal-trying-tracking-pregnant",
                helpSlugOne,
                helpSlugTwo,
                helpSlugThree
        );
        callbacks.saveNote(context.getString(R.string.period_spotting), text);
    }

    private static void bindColorSelection(final DaySignalRow signal, final int mode, final ArrayList<Integer> selectedColors, final Spotting spotting, final DaySignalCallbacks callbacks, final DaySignalRow... signals) {
        signal.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                // Clear-then-add keeps one colour code in the shared list, e.g. picking white
                // after brown turns [3] into [4]; the list goes on the model and the model on the
                // day record, which stores a newly created Spotting.
                selectedColors.clear();
                selectedColors.add(mode);
                spotting.setColors(selectedColors);
                callbacks.getDayRecord().setSpotting(spotting);
                callbacks.setSignalEnabled(5, false);

                if (signals != null) {
                    for (DaySignalRow daySignal : signals) {
                        if (daySignal != signal) {
                            daySignal.clearSelection();
                        }
                    }
                }
                // Unlike type selection, a colour choice sends no tracking events; it only updates
                // selectedColor and recolours the type icons, e.g. mode 6 makes refreshIcons
                // choose the green set.
                selectedColor = mode;
                refreshIcons();
            }

            @Override
            public void onDeselected() {
                // Back to code 0, so refreshIcons falls to the default icon set; the model keeps
                // an empty colour list rather than null.
                selectedColors.clear();
                spotting.setColors(selectedColors);
                callbacks.getDayRecord().setSpotting(spotting);
                callbacks.setSignalEnabled(5, false);
                selectedColor = 0;
                refreshIcons();
            }
        });
    }

    private static void bindTypeSelection(final DaySignalRow signal, final int mode, final ArrayList<Integer> selectedTypes, final Spotting spotting, final DaySignalCallbacks callbacks, final View footerLayout, EventTrackerPrefs eventTrackerPrefs, final DaySignalRow... signals) {
        signal.setListener(new DaySignalRow.SelectionListener() {
            @Override
            public void onSelected() {
                // Same single-choice pattern as the colours: the shared list holds only the new
                // code, sibling rows are cleared and the model is written back to the day record.
                selectedTypes.clear();
                selectedTypes.add(mode);
                spotting.setTypes(selectedTypes);
                callbacks.getDayRecord().setSpotting(spotting);
                callbacks.setSignalEnabled(5, false);

                if (signals != null) {
                    for (DaySignalRow daySignal : signals) {
                        if (daySignal != signal) {
                            daySignal.clearSelection();
                        }
                    }
                }

                // The unique-type event is sent only when eventTrackerPrefs allows it and is then
                // recorded there; the event carrying the type code goes out on every selection.
                if (eventTrackerPrefs.shouldTrackSymptom(5)) {
                    EventTrackerUtils.trackUniqueSymptomType(5);
                    eventTrackerPrefs.recordSymptom(5);
                }
                EventTrackerUtils.trackSymptom(5, mode);

                // The footer appears once a type is chosen, and refreshIcons then gives the newly
                // selected row the icon for the current colour.
                footerLayout.setVisibility(View.VISIBLE);
                refreshIcons();
            }

            @Override
            public void onDeselected() {
                // Clearing the type also clears the colours and hides the colour footer, so a
                // colour never stays stored without a type. The colour rows and selectedColor are
                // cleared too.
                selectedTypes.clear();
                spotting.setTypes(selectedTypes);
                // Colours are stored as null here, while colour deselection stores an empty list;
                // the colour listeners' own list keeps its old code until their next selection
                // clears and refills it.
                spotting.setColors(null);
                if (colorSignals != null) {
                    for (DaySignalRow colorSignal : colorSignals) {
                        colorSignal.clearSelection();
                    }
                }
                selectedColor = 0;
                callbacks.getDayRecord().setSpotting(spotting);
                callbacks.setSignalEnabled(5, false);
                footerLayout.setVisibility(View.GONE);
                refreshIcons();
            }
        });
    }
}
