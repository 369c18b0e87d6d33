/*
 * Drives a reorderable list of day-signal cards: ids in selectedSymptoms come first, in saved
 * order, and ids in unselectedSymptoms follow. The constructor and saveSymptoms both run
 * rebuildSymptoms, which loads the saved sequence and the defaults from
 * SymptomsSettingsPreferences and then adjusts four mode-bound ids. getItemViewType turns each id
 * into a view type, onCreateViewHolder turns that into an inner holder, and
 * BaseSymptomViewHolder.bind shows an add or a remove control that moves the id between the two
 * lists. The drag callback, the adapter and the holders all edit those two lists in place, and
 * dragging works only after the caller attaches getItemTouchHelper() to a RecyclerView.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tormezo.menstrualcycletfapp.data.database.SymptomsSettingsPreferences;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.paula.R;

import app.lorrenix.DayDetailsHelper;

import app.common.AppConfig;
import app.common.DisplayUtils;
import app.common.ImageLoader;

import app.databinding.DayInfoActivitiesBinding;
import app.databinding.DayInfoBbtBinding;
import app.databinding.DayInfoCervicalMucusBinding;
import app.databinding.LayoutDayInfoCervixBinding;
import app.databinding.ContraceptiveInjectionInfoBinding;
import app.databinding.DayInfoContraceptivePatchBinding;
import app.databinding.ContraceptiveRingDayInfoBinding;
import app.databinding.DayInfoDigestionBinding;
import app.databinding.DayInfoEmotionsBinding;
import app.databinding.DayInfoHygieneProductsBinding;
import app.databinding.DayInfoIllnessBinding;
import app.databinding.DayInfoLifestyleBinding;
import app.databinding.DayInfoMedicationBinding;
import app.databinding.DayInfoSpottingBinding;
import app.databinding.DayInfoNameBinding;
import app.databinding.DayInfoNoteBinding;
import app.databinding.DayInfoSymptomBinding;
import app.databinding.DayInfoOralContraceptivesBinding;
import app.databinding.LayoutDayInfoOvulationTestBinding;
import app.databinding.DayInfoPainBinding;
import app.databinding.DayInfoPeriodStrengthBinding;
import app.databinding.DayInfoPregnancyTestBinding;
import app.databinding.DayInfoSexBinding;
import app.databinding.DayInfoSleepBinding;
import app.databinding.PDiscomfortInfoBinding;
import app.databinding.DayInfoPMovementsBinding;
import app.databinding.DayInfoVitaminWeightBinding;
import app.databinding.SimpleDayInfoBinding;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

/**
 * Declared as a raw RecyclerView.Adapter, so holders arrive as RecyclerView.ViewHolder and are
 * cast to BaseSymptomViewHolder when bound; every holder that onCreateViewHolder builds extends
 * that class, which is what keeps those casts valid.
 */
public class SymptomsAdapter extends RecyclerView.Adapter {

    /**
     * Context for the wiggle animation loaded by each holder, and the activity handed to
     * DayDetailsHelper when a card of view type 29 is bound.
     */
    private final AppCompatActivity activity;
    private final LayoutInflater inflater;
    private final SymptomsSettingsPreferences preferences;
    /**
     * cycleType and periodActive choose which saved sequence and which default set rebuildSymptoms
     * reads, and saveSymptoms writes the order back under the same two values.
     */
    private int cycleType;
    private boolean periodActive;
    /**
     * Its period status is passed as a third argument to both preference reads in rebuildSymptoms,
     * and the record itself goes to DayDetailsHelper for view type 29.
     */
    private DayRecord dayRecord;
    /**
     * Decides which of ids 9, 52, 53 and 54 rebuildSymptoms keeps in the list, and which texts
     * PatchViewHolder and VaginalRingViewHolder show.
     */
    private int mode;
    /**
     * Adapter positions 0 to size-1, in display order, which is also the order saveSymptoms
     * stores. The raw list holds Integer ids, so every removal goes through Integer.valueOf to
     * remove by value; remove(int) would remove by index instead.
     */
    private List selectedSymptoms = new ArrayList<>();
    /**
     * Positions after the selected block. It is never saved; rebuildSymptoms derives it again from
     * the defaults each time.
     */
    private List unselectedSymptoms = new ArrayList<>();
    /**
     * May stay null; both call sites in the drag callback check for null before calling it.
     */
    private SymptomListener listener;
    /**
     * Created once around dragCallback; startDrag in onCardTouch only has an effect after this
     * helper has been attached to a RecyclerView.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * Detail view of the holder most recently bound at position 0; null until that position has
     * been bound once.
     */
    private View headerView;
    /**
     * Limits dragging to the selected block and swaps the held card's margins between the
     * collapsed and expanded sets while it is held.
     */
    private ItemTouchHelper.Callback dragCallback = new ItemTouchHelper.Callback() {
        // Holder currently being dragged, kept so that the idle callback can still find it when
        // the helper reports no holder.
        private RecyclerView.ViewHolder selected = null;

        // Returning true lets a long press start a drag, in addition to the immediate start on
        // touch-down in onCardTouch.
        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder viewHolder) {
            // Example: with three selected ids, positions 0 to 2 get vertical drag flags and
            // position 3 onward gets no flags at all, so the unselected cards cannot be picked up.
            int position = viewHolder.getAdapterPosition();
            // only selected symptoms can be dragged
            if (position < selectedSymptoms.size()) {
                // Only UP and DOWN are granted and no swipe directions, so a card can move along
                // the list but is never swiped away.
                return ItemTouchHelper.Callback.makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
            }
            return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
        }

        // The move is applied only when both ends lie in the selected block; the adapter is told
        // about it and the backing list is updated. A move touching the unselected tail is
        // refused, so the display and the lists stay in step.
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            if (from >= selectedSymptoms.size() || to >= selectedSymptoms.size()) {
                return false;
            }
            // The adapter is told of the move before the list is edited; both happen before
            // returning, so the next layout pass sees matching data.
            SymptomsAdapter.this.notifyItemMoved(from, to);
            if (from < selectedSymptoms.size() && to < selectedSymptoms.size()) {
                // Example: selected [4, 7, 2], drag from 0 to 2. Id 4 is taken out, leaving [7,
                // 2], then inserted at index 2, giving [7, 2, 4], which matches the row just moved
                // on screen.
                Integer s = (Integer) selectedSymptoms.get(from);
                selectedSymptoms.remove(from);
                selectedSymptoms.add(to, s);
            }
            return true;
        }

        // getMovementFlags grants no swipe directions, so there is no swipe for the helper to
        // report here.
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // swipe not handle
        }

        // Receives ACTION_STATE_DRAG when a card is picked up and ACTION_STATE_IDLE when it is
        // dropped. The held card switches to the expanded margins and the listener hears
        // onSelected; on drop, the margins return to the collapsed set and the listener hears
        // onReleased.
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // The base Callback handling runs before any margin change.
            super.onSelectedChanged(viewHolder, actionState);
            // Everything below runs inside a try whose catch drops any exception, so a failing
            // cast, layout change or listener call ends this method quietly and the gesture itself
            // carries on.
            try {
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    final BaseSymptomViewHolder holder = (BaseSymptomViewHolder) viewHolder;
                    if (holder == null) {
                        return;
                    }
                    holder.applyExpandedMargins();
                    // Remembered so that the idle branch can collapse this card even when it is
                    // called without a holder.
                    selected = viewHolder;
                    if (listener != null) {
                        listener.onSelected(viewHolder);
                    }
                } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    // On release the helper may pass null, so the remembered holder is used
                    // instead; if neither exists the method returns with nothing changed.
                    final BaseSymptomViewHolder holder = (BaseSymptomViewHolder) (viewHolder == null ? selected : viewHolder);
                    if (holder == null) {
                        return;
                    }
                    holder.applyCollapsedMargins();
                    // Cleared so that a later idle call with a null holder does not touch a card
                    // that is no longer held.
                    selected = null;
                    if (listener != null) {
                        listener.onReleased();
                    }
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * dayRecord and preferences must be non-null: rebuildSymptoms dereferences both before the
     * constructor returns. Both lists are filled here, so getItemCount is valid immediately after
     * construction.
     */
    public SymptomsAdapter(AppCompatActivity activity, int cycleType, boolean periodActive, DayRecord dayRecord, int mode, SymptomsSettingsPreferences preferences) {
        this.activity = activity;
        // A single inflater tied to the activity, reused for every card created in
        // onCreateViewHolder.
        this.inflater = LayoutInflater.from(activity);
        this.cycleType = cycleType;
        this.periodActive = periodActive;
        this.dayRecord = dayRecord;
        this.mode = mode;
        this.preferences = preferences;
        // The helper is created here, but attaching it to a RecyclerView is left to the caller
        // through getItemTouchHelper.
        this.itemTouchHelper = new ItemTouchHelper(dragCallback);
        // The notifyDataSetChanged inside reaches no observer yet, because a freshly built adapter
        // cannot already be attached to a list; here the call only fills the two lists.
        rebuildSymptoms();
    }

    /**
     * Maps an adapter position to a symptom id, taking the selected block first and then the
     * unselected one. Example: selected [3, 5], unselected [8]: position 1 gives 5, position 2
     * gives 8 (2 - 2 = 0), and position 3 gives 0. Id 0 has no case in getItemViewType, so it ends
     * up as view type 0 and a DefaultViewHolder.
     */
    private int getSymptomId(int position) {
        if (position < selectedSymptoms.size()) {
            // Unboxes the stored element; because the lists are raw, any element that is not an
            // Integer would throw ClassCastException here.
            return (int) selectedSymptoms.get(position);
        } else {
            position -= selectedSymptoms.size();
            return position < unselectedSymptoms.size() ? (int) unselectedSymptoms.get(position) : 0;
        }
    }

    /**
     * Every fixed icon in the holders goes through this single call to
     * ImageLoader.loadFallbackImage with a raw resource id.
     */
    private void setIcon(ImageView imageView, int res) {
        ImageLoader.loadFallbackImage(imageView, res);
    }

    /**
     * Reloads both lists from preferences, applies the mode rule below, then refreshes the whole
     * list. It runs from the constructor and after each save, so any reordering or add/remove made
     * since the last save is replaced by what is stored.
     */
    private void rebuildSymptoms() {
        // The returned list becomes the adapter's own working list, and drag, add and remove then
        // edit it in place.
        selectedSymptoms = preferences.getSymptomsSequence(cycleType, periodActive, dayRecord.isPeriodStatusActive());
        // A missing sequence counts as an empty selected block, which puts every default into
        // unselectedSymptoms.
        if (selectedSymptoms == null) selectedSymptoms = new ArrayList<>();
        // Cleared rather than replaced, so the same list object is kept across rebuilds.
        unselectedSymptoms.clear();
        List s = preferences.getDefaultSymptoms(cycleType, periodActive, dayRecord.isPeriodStatusActive());
        if (s != null) {
            for (int i = 0; i < s.size(); i++) {
                Integer id = (Integer) s.get(i);
                // Defaults keep their own order inside the unselected block, and any id already in
                // the selected block is skipped.
                if (!selectedSymptoms.contains(id)) unselectedSymptoms.add(id);
            }
        }
        // Symptoms 9, 52, 53 and 54 are only listed in their matching mode;
        // the first removed position is reused when re-inserting the one for the current mode.
        int index = -1;
        if (mode != 81) {
            index = selectedSymptoms.indexOf(Integer.valueOf(9));
            // remove(Object) drops only the first matching element from each list; an id that is
            // absent leaves the list unchanged.
            selectedSymptoms.remove(Integer.valueOf(9));
            unselectedSymptoms.remove(Integer.valueOf(9));
        }
        if (mode != 82) {
            // Only the first mode-bound id actually found in the selected block sets index;
            // indexOf returns -1 for an absent id, so the search moves on to the next one.
            if (index == -1) index = selectedSymptoms.indexOf(Integer.valueOf(52));
            selectedSymptoms.remove(Integer.valueOf(52));
            unselectedSymptoms.remove(Integer.valueOf(52));
        }
        if (mode != 83 && mode != 84) {
            if (index == -1) index = selectedSymptoms.indexOf(Integer.valueOf(53));
            selectedSymptoms.remove(Integer.valueOf(53));
            unselectedSymptoms.remove(Integer.valueOf(53));
        }
        if (mode != 85 && mode != 86) {
            if (index == -1) index = selectedSymptoms.indexOf(Integer.valueOf(54));
            selectedSymptoms.remove(Integer.valueOf(54));
            unselectedSymptoms.remove(Integer.valueOf(54));
        }
        // Example: selected [52, 9], mode 83. Id 9 is found at index 1 and removed, leaving [52];
        // then 52 is removed, leaving []. Index 1 now exceeds the size 0, so it is clamped to 0,
        // and 53 is inserted there, giving [53]. With [1, 52, 7] in mode 81, 52 sets index 1, and
        // 9 is inserted there, giving [1, 9, 7].
        if (index < 0 || index > selectedSymptoms.size()) index = selectedSymptoms.size();
        // In modes 81 to 86 the matching id is put into the selected block if it is not there yet,
        // so it always ends up selected. In any other mode none of the four ids is added back, and
        // the computed index goes unused.
        switch (mode) {
            case 81: {
                if (!selectedSymptoms.contains(Integer.valueOf(9))) {
                    selectedSymptoms.add(index, Integer.valueOf(9));
                    unselectedSymptoms.remove(Integer.valueOf(9));
                }
                break;
            }

            case 82: {
                if (!selectedSymptoms.contains(Integer.valueOf(52))) {
                    selectedSymptoms.add(index, Integer.valueOf(52));
                    unselectedSymptoms.remove(Integer.valueOf(52));
                }
                break;
            }

            case 83:
            case 84: {
                if (!selectedSymptoms.contains(Integer.valueOf(53))) {
                    selectedSymptoms.add(index, Integer.valueOf(53));
                    unselectedSymptoms.remove(Integer.valueOf(53));
                }
                break;
            }

            case 85:
            case 86: {
                if (!selectedSymptoms.contains(Integer.valueOf(54))) {
                    selectedSymptoms.add(index, Integer.valueOf(54));
                    unselectedSymptoms.remove(Integer.valueOf(54));
                }
                break;
            }

        }
        // One full refresh after both lists are final, since positions and view types may all have
        // shifted.
        notifyDataSetChanged();
    }

    /**
     * Returns the detail view captured from position 0, or null if that position has not been
     * bound yet.
     */
    public View getHeaderView() {
        return headerView;
    }

    /**
     * Stores only the selected order, keyed by cycleType and periodActive. The rebuild then reads
     * the stored order back, derives the unselected block from the defaults again and reapplies
     * the mode rule.
     */
    public void saveSymptoms() {
        preferences.saveSymptomsSequence(selectedSymptoms, cycleType, periodActive);
        rebuildSymptoms();
    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setListener(SymptomListener listener) {
        this.listener = listener;
    }

    /**
     * The caller must attach this helper to the RecyclerView with attachToRecyclerView before
     * dragging can start.
     */
    public ItemTouchHelper getItemTouchHelper() {
        return itemTouchHelper;
    }

    /**
     * Counts both blocks together: positions below selectedSymptoms.size() are selected, and the
     * rest are unselected.
     */
    @Override
    public int getItemCount() {
        return selectedSymptoms.size() + unselectedSymptoms.size();
    }

    // Maps a symptom id to the view type built in onCreateViewHolder
    @Override
    public int getItemViewType(int position) {
        // Example: id 1 gives view type 2, which onCreateViewHolder builds as a
        // BasalTempViewHolder. Id 51 gives 29, which has no case there and becomes a
        // DefaultViewHolder.
        int symptomId = getSymptomId(position);
        switch (symptomId) {
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 12;
            case 5:
                return 22;
            case 6:
                return 18;
            case 7:
                return 10;
            case 8:
                return 17;
            case 9:
                return 15;
            case 10:
                return 20;
            case 11:
                return 16;
            case 12:
                return 19;
            case 13:
                return 11;
            case 14:
                return 13;
            case 15:
                return 14;
            case 16:
                return 21;
            case 17:
                return 9;
            case 18:
                return 1;
            case 19:
                return 8;
            case 31:
                return 24;
            case 32:
                return 23;
            case 33:
                return 27;
            case 34:
                return 28;
            case 35:
                return 26;
            case 36:
                return 25;
            case 51:
                return 29;
            case 52:
                return 5;
            case 53:
                return 6;
            case 54:
                return 7;
        }
        // Ids without a case, including the 0 that getSymptomId returns past the end, get view
        // type 0, and onCreateViewHolder builds that as a DefaultViewHolder.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Each rebind of position 0 replaces headerView, so it follows whichever card is currently
        // first in the list.
        if (position == 0) {
            headerView = ((BaseSymptomViewHolder) viewHolder).getDetailView();
        }
        // Type 29 comes only from id 51, and onCreateViewHolder builds type 29 as a
        // DefaultViewHolder, which is what makes this cast valid. The day details are bound before
        // the shared bind below sets the add/remove state.
        if (getItemViewType(position) == 29) {
            DayDetailsHelper.bindDayDetails(activity, ((DefaultViewHolder) viewHolder).binding, dayRecord, null, true, null);
        }
        ((BaseSymptomViewHolder) viewHolder).bind(getSymptomId(position));
    }

    /**
     * View types 1 to 28 each get their own layout and holder. Any other value, which here means 0
     * and 29, falls through to the default symptom layout after the switch.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        switch (viewType) {
            case 1:
                // Every inflate passes false for attaching, because RecyclerView adds the returned
                // item view to the list itself.
                DayInfoActivitiesBinding binding1 = DayInfoActivitiesBinding.inflate(inflater, container, false);
                return new ActivityViewHolder(binding1);

            case 2:
                DayInfoBbtBinding binding2 = DayInfoBbtBinding.inflate(inflater, container, false);
                return new BasalTempViewHolder(binding2);

            case 3:
                DayInfoCervicalMucusBinding binding3 = DayInfoCervicalMucusBinding.inflate(inflater, container, false);
                return new CervicalMucusViewHolder(binding3);

            case 4:
                LayoutDayInfoCervixBinding layoutCervix = LayoutDayInfoCervixBinding.inflate(inflater, container, false);
                return new CervixViewHolder(layoutCervix);

            case 8:
                DayInfoDigestionBinding binding4 = DayInfoDigestionBinding.inflate(inflater, container, false);
                return new DigestionViewHolder(binding4);

            case 9:
                DayInfoEmotionsBinding binding5 = DayInfoEmotionsBinding.inflate(inflater, container, false);
                return new EmotionsViewHolder(binding5);

            case 10:
                DayInfoHygieneProductsBinding binding6 = DayInfoHygieneProductsBinding.inflate(inflater, container, false);
                return new HygieneViewHolder(binding6);

            case 11:
                DayInfoIllnessBinding binding7 = DayInfoIllnessBinding.inflate(inflater, container, false);
                return new IllnessViewHolder(binding7);

            case 12:
                DayInfoLifestyleBinding binding8 = DayInfoLifestyleBinding.inflate(inflater, container, false);
                return new LifestyleViewHolder(binding8);

            case 13:
                // The medication layout, like the spotting layout at view type 22, is created with
                // inflateWithParent rather than inflate, using the same three arguments.
                DayInfoMedicationBinding medicationLayout = DayInfoMedicationBinding.inflateWithParent(inflater, container, false);
                return new MedicationViewHolder(medicationLayout);

            case 14:
                DayInfoNoteBinding binding9 = DayInfoNoteBinding.inflate(inflater, container, false);
                return new NoteViewHolder(binding9);

            case 16:
                LayoutDayInfoOvulationTestBinding binding10 = LayoutDayInfoOvulationTestBinding.inflate(inflater, container, false);
                return new OvulationTestViewHolder(binding10);

            case 17:
                DayInfoPainBinding binding11 = DayInfoPainBinding.inflate(inflater, container, false);
                return new PainViewHolder(binding11);

            case 18:
                DayInfoPeriodStrengthBinding binding12 = DayInfoPeriodStrengthBinding.inflate(inflater, container, false);
                return new PeriodViewHolder(binding12);

            case 19:
                DayInfoPregnancyTestBinding binding13 = DayInfoPregnancyTestBinding.inflate(inflater, container, false);
                return new PregnancyTestViewHolder(binding13);

            case 20:
                DayInfoSexBinding binding14 = DayInfoSexBinding.inflate(inflater, container, false);
                return new SexViewHolder(binding14);

            case 21:
                DayInfoSleepBinding binding15 = DayInfoSleepBinding.inflate(inflater, container, false);
                return new SleepViewHolder(binding15);

            case 22:
                DayInfoSpottingBinding spotting = DayInfoSpottingBinding.inflateWithParent(inflater, container, false);
                return new SpottingViewHolder(spotting);

            case 15:
                DayInfoOralContraceptivesBinding contraceptive = DayInfoOralContraceptivesBinding.inflate(inflater, container, false);
                return new OralContraceptiveViewHolder(contraceptive);

            case 5:
                ContraceptiveInjectionInfoBinding injectionLayout = ContraceptiveInjectionInfoBinding.inflate(inflater, container, false);
                return new InjectionViewHolder(injectionLayout);

            case 6:
                DayInfoContraceptivePatchBinding patchLayout = DayInfoContraceptivePatchBinding.inflate(inflater, container, false);
                return new PatchViewHolder(patchLayout);

            case 7:
                ContraceptiveRingDayInfoBinding ringDayInfo = ContraceptiveRingDayInfoBinding.inflate(inflater, container, false);
                return new VaginalRingViewHolder(ringDayInfo);

            case 23:
                PDiscomfortInfoBinding pDiscomfortInfo = PDiscomfortInfoBinding.inflate(inflater, container, false);
                return new DiscomfortViewHolder(pDiscomfortInfo);

            case 26:
                DayInfoVitaminWeightBinding vitamin = DayInfoVitaminWeightBinding.inflate(inflater, container, false);
                return new VitaminViewHolder(vitamin);

            // View types 27 and 28 share one layout; the second constructor argument selects exams
            // (1) or ultrasound (2) in ExamViewHolder.
            case 27: {
                SimpleDayInfoBinding simpleDayInfo = SimpleDayInfoBinding.inflate(inflater, container, false);
                return new ExamViewHolder(simpleDayInfo, 1);
            }

            case 28: {
                SimpleDayInfoBinding simpleDayInfo = SimpleDayInfoBinding.inflate(inflater, container, false);
                return new ExamViewHolder(simpleDayInfo, 2);
            }

            case 24:
                DayInfoPMovementsBinding pMovements = DayInfoPMovementsBinding.inflate(inflater, container, false);
                return new FetalMovementViewHolder(pMovements);

            case 25:
                DayInfoNameBinding simpleInfoLayout = DayInfoNameBinding.inflate(inflater, container, false);
                return new SimpleViewHolder(simpleInfoLayout);
        }
        // Fallback for view types 0 and 29; onBindViewHolder relies on type 29 arriving as a
        // DefaultViewHolder.
        DayInfoSymptomBinding binding = DayInfoSymptomBinding.inflate(inflater, container, false);
        return new DefaultViewHolder(binding);
    }

    /**
     * Receives the pick-up and drop events that dragCallback reports.
     */
    interface SymptomListener {
        /**
         * Gets the holder whose card has just been picked up, after its margins have been
         * expanded.
         */
        void onSelected(RecyclerView.ViewHolder viewHolder);

        /**
         * Called after the dropped card is back in its collapsed margins.
         */
        void onReleased();
    }

    /**
     * Shared card behavior: collapsed and dragged margins, add and remove controls, elevation, the
     * wiggle animation, and touch blocking. Subclasses pass their layout's views in the order
     * itemView, card, add, remove, checkmark, badge, background, overlay, detail, then set fixed
     * icons and titles. Checkmark, badge, overlay and detail may be null because bind checks them;
     * card, add, remove and background are used without a check.
     */
    abstract class BaseSymptomViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set to true the first time blockTouches runs on this card.
         */
        boolean touchBlocked = false;
        /**
         * Recomputed on every bind; true when the bound id is not in selectedSymptoms.
         */
        boolean unselected = false;
        private final CardView card;
        private final View addButton;
        private final View removeButton;
        private final View checkmarkView;
        private final View badgeView;
        private final View overlayView;
        private final View backgroundView;
        private final View detailView;
        /**
         * Base elevation for selected cards, 3 dp; collapsedElevation, 0, is used for unselected
         * cards.
         */
        private float expandedElevation;
        /**
         * Loaded once per holder from the activity and replayed on every bind.
         */
        private Animation wiggleAnimation = AnimationUtils.loadAnimation(activity, R.anim.wiggle);
        private float collapsedElevation;
        /**
         * marginHorizontal and marginVertical are the collapsed insets (16 dp sides, 8 dp top and
         * bottom). marginStart, marginTop and marginBottom are the insets used while dragging (8
         * dp sides, 0 top, 16 dp bottom).
         */
        private int marginVertical;
        private int marginHorizontal;
        private int marginStart;
        private int marginTop;
        private int marginBottom;

        /**
         * The card must already carry FrameLayout.LayoutParams, because applyCollapsedMargins
         * casts to that type before this constructor returns.
         */
        public BaseSymptomViewHolder(View itemView, CardView card, View add, View remove, View checkmarkView,
                                     View badgeView, View backgroundView, View overlayView, View detailView) {
            super(itemView);
            this.card = card;
            this.addButton = add;
            this.removeButton = remove;
            this.checkmarkView = checkmarkView;
            this.badgeView = badgeView;
            this.backgroundView = backgroundView;
            this.overlayView = overlayView;
            this.detailView = detailView;
            // Sizes are converted with the card's own context, so they follow that display's
            // density.
            Context ctx = card.getContext();
            collapsedElevation = 0;
            marginHorizontal = DisplayUtils.dpToPx(ctx, 16);
            marginVertical = DisplayUtils.dpToPx(ctx, 8);
            expandedElevation = DisplayUtils.dpToPx(ctx, 3);
            marginStart = DisplayUtils.dpToPx(ctx, 8);
            marginTop = 0;
            marginBottom = DisplayUtils.dpToPx(ctx, 16);
            // Applied at creation, so a new card starts with the undragged insets.
            applyCollapsedMargins();
        }

        /**
         * Walks every descendant of the given group, depth first, and gives each one a touch
         * listener that returns true. That consumes the touch, so fields and buttons inside the
         * card do not react. The group passed in gets no listener itself; only its children do.
         */
        private void blockTouches(ViewGroup container) {
            touchBlocked = true;
            for (int i = 0; i < container.getChildCount(); i++) {
                View c = container.getChildAt(i);
                c.setOnTouchListener((v, event) -> true);
                // The recursion reaches nested groups at any depth.
                if (c instanceof ViewGroup) blockTouches((ViewGroup) c);
            }
        }

        /**
         * Appends the id to the end of the selected block and removes it from the unselected
         * block; nothing is stored until saveSymptoms. A full refresh is needed because every
         * later position shifts.
         */
        private void selectSymptom(int id, View v) {
            selectedSymptoms.add(Integer.valueOf(id));
            unselectedSymptoms.remove(Integer.valueOf(id));
            notifyDataSetChanged();
        }

        /**
         * The reverse of selectSymptom. Example: selected [3, 5] and unselected [8]; removing 3
         * gives selected [5] and unselected [8, 3], so the id goes to the end of the unselected
         * block.
         */
        private void deselectSymptom(int id, View v) {
            selectedSymptoms.remove(Integer.valueOf(id));
            unselectedSymptoms.add(Integer.valueOf(id));
            notifyDataSetChanged();
        }

        /**
         * Starts the drag on touch-down instead of waiting for a long press. Returning false
         * leaves the event unconsumed, so other handling of the same touch still runs.
         */
        private boolean onCardTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                itemTouchHelper.startDrag(this);
            }
            return false;
        }

        View getDetailView() {
            return detailView;
        }

        /**
         * Used while a card is held. The same FrameLayout.LayoutParams cast as in the constructor
         * applies, and requestLayout makes the new margins take effect.
         */
        void applyExpandedMargins() {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) card.getLayoutParams();
            lp.setMargins(marginStart, marginTop, marginStart, marginBottom);
            card.requestLayout();
        }

        /**
         * Restores the insets set at construction once a drag ends.
         */
        void applyCollapsedMargins() {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) card.getLayoutParams();
            lp.setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical);
            card.requestLayout();
        }

        /**
         * Resets the whole card on every bind, because holders are recycled across ids and across
         * both blocks. For a selected id, the remove control and detail view show, the add control
         * hides, the background drawable is cleared and elevation starts at 3 dp. An unselected id
         * gets the opposite controls, the unselected background and 0 elevation.
         */
        void bind(int symptomId) {
            unselected = !selectedSymptoms.contains(symptomId);
            addButton.setVisibility(selectedSymptoms.contains(symptomId) ? View.GONE : View.VISIBLE);
            removeButton.setVisibility(selectedSymptoms.contains(Integer.valueOf(symptomId)) ? View.VISIBLE : View.GONE);
            if (checkmarkView != null) {
                checkmarkView.setVisibility(View.INVISIBLE);
            }
            if (badgeView != null) {
                badgeView.setVisibility(View.INVISIBLE);
            }
            // New listeners on every bind capture the id now shown, not the position, so a
            // recycled holder never acts on an earlier id.
            addButton.setOnClickListener((v) -> selectSymptom(symptomId, v));
            removeButton.setOnClickListener((v) -> deselectSymptom(symptomId, v));
            backgroundView.setBackground(!selectedSymptoms.contains(symptomId) ? ContextCompat.getDrawable(backgroundView.getContext(),
                    R.drawable.bg_unselected_symptom_card) : null);
            // Starts at 0 for unselected cards and at 3 dp for selected ones, before the version
            // adjustment below.
            float elevation = (unselected ? collapsedElevation : expandedElevation);
            card.setCardElevation(elevation);
            // Compat padding reserves room for the shadow inside the card, so the elevation shows
            // the same way on all API levels.
            card.setUseCompatPadding(true);
            if (!unselected) {
                // setOutlineSpotShadowColor exists only from API 28. Those devices get the tinted
                // shadow and 3 + 1 = 4 dp of elevation; older ones get 3 - 1 = 2 dp instead.
                if (Build.VERSION.SDK_INT >= 28) {
                    card.setOutlineSpotShadowColor(ContextCompat.getColor(card.getContext(), R.color.card_shadow));
                    card.setCardElevation(elevation + DisplayUtils.dpToPx(card.getContext(), 1));
                } else {
                    card.setCardElevation(elevation - DisplayUtils.dpToPx(card.getContext(), 1));
                }
            }
            // The overlay, a divider in several layouts, is hidden on every card that has one.
            if (overlayView != null) overlayView.setVisibility(View.GONE);
            // Started on the root of the card's view hierarchy, so the whole row wiggles each time
            // it is bound.
            card.getRootView().startAnimation(wiggleAnimation);
            // Runs again on every bind and replaces each child's touch listener with a new
            // consuming one.
            blockTouches(card);
            if (detailView != null) {
                detailView.setVisibility(unselected ? View.GONE : View.VISIBLE);
                // Set after blockTouches, so if the detail view lies inside the card, this
                // listener replaces the blocking one and a touch on it starts a drag. The detail
                // view is visible only on selected cards, and getMovementFlags also refuses drags
                // outside the selected block.
                detailView.setOnTouchListener((v, event) -> onCardTouch(v, event));
            }
        }
    }

    /**
     * Card for id 18 (view type 1): four rows, each given a fixed icon, a hidden status icon and a
     * title.
     */
    class ActivityViewHolder extends BaseSymptomViewHolder {
        DayInfoActivitiesBinding binding;

        public ActivityViewHolder(DayInfoActivitiesBinding b) {
            super(b.getRoot(), b.card, b.iconOne, b.iconThree, b.iconTwo, null, b.container,
                    null, b.iconFour);
            binding = b;
            setIcon(binding.itemOne.iconView, R.raw.icon_regular_activity_endurance_sports);
            setIcon(binding.itemTwo.iconView, R.raw.icon_regular_activity_meditation);
            setIcon(binding.itemThree.iconView, R.raw.icon_regular_activity_weight_training);
            setIcon(binding.itemFour.iconView, R.raw.icon_regular_activity_yoga);
            binding.itemOne.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemTwo.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemThree.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemFour.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemOne.titleText.setText(R.string.endurance_sports);
            binding.itemTwo.titleText.setText(R.string.meditation);
            binding.itemThree.titleText.setText(R.string.weight_training);
            binding.itemFour.titleText.setText(R.string.yoga);
        }
    }

    /**
     * Card for id 8 (view type 17): five rows, each given a fixed icon, a hidden status icon and a
     * title.
     */
    class PainViewHolder extends BaseSymptomViewHolder {
        DayInfoPainBinding binding;

        public PainViewHolder(DayInfoPainBinding b) {
            super(b.getRoot(), b.cardView, b.imageFirst, b.imageThird, b.imageSecond, null, b.containerLayout,
                    null, b.imageFourth);
            binding = b;
            setIcon(binding.itemFifth.iconView, R.raw.icon_regular_pain_midcycle_pain);
            setIcon(binding.itemFirst.iconView, R.raw.icon_regular_pain_breast_symptoms);
            setIcon(binding.itemThird.iconView, R.raw.icon_regular_pain_headache);
            setIcon(binding.itemSecond.iconView, R.raw.icon_regular_pain_dizziness);
            setIcon(binding.itemFourth.iconView, R.raw.icon_regular_pain_menstrual_cramps);
            binding.itemFifth.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemFirst.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemThird.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemSecond.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemFourth.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemFifth.titleText.setText(R.string.mid_cycle_pain);
            binding.itemFirst.titleText.setText(R.string.breast_symptom);
            binding.itemThird.titleText.setText(R.string.headache);
            binding.itemSecond.titleText.setText(R.string.dizziness);
            binding.itemFourth.titleText.setText(R.string.menstrual_cramps);
        }
    }

    /**
     * Card for id 14 (view type 13), built through inflateWithParent: eight rows, each given a
     * fixed icon, a hidden status icon and a title.
     */
    class MedicationViewHolder extends BaseSymptomViewHolder {
        DayInfoMedicationBinding binding;

        public MedicationViewHolder(DayInfoMedicationBinding b) {
            super(b.getRoot(), b.cardView, b.medicationIcon, b.deleteIcon, b.addIcon, null,
                    b.rowsLayout, null, b.expandIcon);
            binding = b;
            setIcon(binding.footerRowThree.iconView, R.raw.icon_regular_medication_thyroid_hormone);
            setIcon(binding.notesRow.iconView, R.raw.icon_regular_medication_antidepressant);
            setIcon(binding.reminderRow.iconView, R.raw.icon_regular_medication_antibiotic);
            setIcon(binding.extraRow.iconView, R.raw.icon_regular_medication_insulin);
            setIcon(binding.footerRowOne.iconView, R.raw.icon_regular_medication_pain_killer);
            setIcon(binding.timeRow.iconView, R.raw.icon_regular_medication_antiallergenic);
            setIcon(binding.footerRowTwo.iconView, R.raw.icon_regular_medication_sleeping_pill);
            setIcon(binding.dosageRow.iconView, R.raw.icon_regular_medication_morning_after_pill);
            binding.footerRowThree.statusIcon.setVisibility(View.INVISIBLE);
            binding.notesRow.statusIcon.setVisibility(View.INVISIBLE);
            binding.reminderRow.statusIcon.setVisibility(View.INVISIBLE);
            binding.extraRow.statusIcon.setVisibility(View.INVISIBLE);
            binding.footerRowOne.statusIcon.setVisibility(View.INVISIBLE);
            binding.timeRow.statusIcon.setVisibility(View.INVISIBLE);
            binding.footerRowTwo.statusIcon.setVisibility(View.INVISIBLE);
            binding.dosageRow.statusIcon.setVisibility(View.INVISIBLE);
            binding.footerRowThree.titleText.setText(R.string.thyroid_hormone);
            binding.notesRow.titleText.setText(R.string.antidepressant);
            binding.reminderRow.titleText.setText(R.string.antibiotic);
            binding.extraRow.titleText.setText(R.string.insulin);
            binding.footerRowOne.titleText.setText(R.string.pain_killer);
            binding.timeRow.titleText.setText(R.string.antiallergenic);
            binding.footerRowTwo.titleText.setText(R.string.sleeping_pill);
            binding.dosageRow.titleText.setText(R.string.after_pill);
        }
    }

    /**
     * Card for id 36 (view type 25). It passes a divider as the overlay, which bind hides, and
     * sets no icons or titles of its own.
     */
    public class SimpleViewHolder extends BaseSymptomViewHolder {
        public DayInfoNameBinding binding;

        public SimpleViewHolder(DayInfoNameBinding b) {
            super(b.getRoot(), b.card, b.iconStart, b.iconEnd, null, null, b.container, b.divider, b.clearIcon);
            binding = b;
        }
    }

    /**
     * Card for id 11 (view type 16): two rows, each given a fixed icon, a hidden status icon and a
     * title.
     */
    class OvulationTestViewHolder extends BaseSymptomViewHolder {
        LayoutDayInfoOvulationTestBinding binding;

        public OvulationTestViewHolder(LayoutDayInfoOvulationTestBinding b) {
            super(b.getRoot(), b.cardView, b.firstIcon, b.thirdIcon, b.secondIcon, null, b.infoLayout, null, b.imageView);
            binding = b;
            setIcon(binding.secondInfoPanel.iconView, R.raw.icon_regular_ovulation_test_positive);
            setIcon(binding.firstInfoPanel.iconView, R.raw.icon_regular_ovulation_test_negative);
            binding.secondInfoPanel.statusIcon.setVisibility(View.INVISIBLE);
            binding.firstInfoPanel.statusIcon.setVisibility(View.INVISIBLE);
            binding.secondInfoPanel.titleText.setText(R.string.positive);
            binding.firstInfoPanel.titleText.setText(R.string.negative);
        }
    }

    /**
     * Card for id 5 (view type 22), built through inflateWithParent: three rows, each given a
     * fixed icon, a hidden status icon and a title.
     */
    class SpottingViewHolder extends BaseSymptomViewHolder {
        DayInfoSpottingBinding binding;

        public SpottingViewHolder(DayInfoSpottingBinding b) {
            super(b.getRoot(), b.cardView, b.spottingIcon, b.addIcon, b.closeIcon, null, b.contentLayout, null, b.indicatorIcon);
            binding = b;
            setIcon(binding.intensityRow.iconView, R.raw.icon_regular_spotting_light);
            setIcon(binding.noteRow.iconView, R.raw.icon_regular_spotting_medium);
            setIcon(binding.durationRow.iconView, R.raw.icon_regular_spotting_heavy);
            binding.intensityRow.statusIcon.setVisibility(View.INVISIBLE);
            binding.noteRow.statusIcon.setVisibility(View.INVISIBLE);
            binding.durationRow.statusIcon.setVisibility(View.INVISIBLE);
            binding.intensityRow.titleText.setText(R.string.spotting_light);
            binding.noteRow.titleText.setText(R.string.spotting_medium);
            binding.durationRow.titleText.setText(R.string.spotting_heavy);
        }
    }

    /**
     * Card for id 10 (view type 20): four rows, each given a fixed icon, a hidden status icon and
     * a title.
     */
    class SexViewHolder extends BaseSymptomViewHolder {
        DayInfoSexBinding binding;

        public SexViewHolder(DayInfoSexBinding b) {
            super(b.getRoot(), b.cardSex, b.iconSex1, b.iconSex3, b.iconSex2, null,
                    b.containerSex, null, b.iconSex4);
            binding = b;
            setIcon(binding.itemSex2.iconView, R.raw.icon_regular_sex_low_sex_drive);
            setIcon(binding.itemSex1.iconView, R.raw.icon_regular_sex_high_sex_drive);
            setIcon(binding.itemSex4.iconView, R.raw.icon_regular_sex_protected);
            setIcon(binding.itemSex3.iconView, R.raw.icon_regular_sex_not_protected);
            binding.itemSex2.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemSex1.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemSex3.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemSex4.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemSex2.titleText.setText(R.string.sex_drive_low);
            binding.itemSex1.titleText.setText(R.string.sex_drive_high);
            binding.itemSex4.titleText.setText(R.string.intercourse_protected);
            binding.itemSex3.titleText.setText(R.string.intercourse_unprotected);
        }

    }

    /**
     * Card for id 16 (view type 21): two icon rows plus two numeric fields that get hints.
     */
    class SleepViewHolder extends BaseSymptomViewHolder {
        DayInfoSleepBinding binding;

        public SleepViewHolder(DayInfoSleepBinding b) {
            super(b.getRoot(), b.cardView, b.iconFirst, b.iconThird, b.iconSecond, null, b.sleepLayout, null, b.iconFourth);
            binding = b;
            setIcon(binding.itemSecond.iconView, R.raw.icon_regular_sleep_good);
            setIcon(binding.itemFirst.iconView, R.raw.icon_regular_sleep_disturbing);
            // The pattern "00" formats 0 as two zero digits in the default locale's digits, so
            // both fields hint a two-digit entry.
            binding.editItem.firstEditText.setHint(new DecimalFormat("00").format(0));
            binding.editItem.secondEditText.setHint(new DecimalFormat("00").format(0));
            binding.itemSecond.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemFirst.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemSecond.titleText.setText(R.string.sleep_good);
            binding.itemFirst.titleText.setText(R.string.sleep_disturbing);
        }
    }

    /**
     * Card for id 12 (view type 19): two rows, each given a fixed icon, a hidden status icon and a
     * title.
     */
    class PregnancyTestViewHolder extends BaseSymptomViewHolder {
        DayInfoPregnancyTestBinding binding;

        public PregnancyTestViewHolder(DayInfoPregnancyTestBinding b) {
            super(b.getRoot(), b.cardView, b.iconTop, b.iconBottom, b.iconMiddle, null, b.itemContainer, null, b.iconCard);
            binding = b;
            setIcon(binding.itemTwo.iconView, R.raw.icon_regular_pregnancy_test_positive);
            setIcon(binding.itemOne.iconView, R.raw.icon_regular_pregnancy_test_negative);
            binding.itemTwo.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemOne.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemTwo.titleText.setText(R.string.positive);
            binding.itemOne.titleText.setText(R.string.negative);
        }
    }

    /**
     * Card for id 6 (view type 18): three rows, each given a fixed icon, a hidden status icon and
     * a title.
     */
    class PeriodViewHolder extends BaseSymptomViewHolder {
        DayInfoPeriodStrengthBinding binding;

        public PeriodViewHolder(DayInfoPeriodStrengthBinding b) {
            super(b.getRoot(), b.cardContainer, b.iconFirst, b.iconThird, b.iconSecond, null, b.container, null, b.iconFourth);
            binding = b;
            setIcon(binding.secondCell.iconView, R.raw.icon_regular_period_light);
            setIcon(binding.thirdCell.iconView, R.raw.icon_regular_period_medium);
            setIcon(binding.firstCell.iconView, R.raw.icon_regular_period_strong);
            binding.secondCell.statusIcon.setVisibility(View.INVISIBLE);
            binding.thirdCell.statusIcon.setVisibility(View.INVISIBLE);
            binding.firstCell.statusIcon.setVisibility(View.INVISIBLE);
            binding.secondCell.titleText.setText(R.string.period_light);
            binding.thirdCell.titleText.setText(R.string.period_medium);
            binding.firstCell.titleText.setText(R.string.period_heavy);
        }
    }

    /**
     * Card for id 15 (view type 14): sets a single icon directly on an ImageView and adds no rows.
     */
    class NoteViewHolder extends BaseSymptomViewHolder {
        DayInfoNoteBinding binding;

        public NoteViewHolder(DayInfoNoteBinding b) {
            super(b.getRoot(), b.cardView, b.iconFirst, b.iconThird, b.iconSecond, null,
                    b.layoutFirst, null, b.iconFourth);
            binding = b;
            setIcon(binding.iconFifth, R.raw.icon_regular_note);
        }
    }

    /**
     * Card for id 4 (view type 12): nine rows, each given a fixed icon, a hidden status icon and a
     * title.
     */
    class LifestyleViewHolder extends BaseSymptomViewHolder {
        DayInfoLifestyleBinding binding;

        public LifestyleViewHolder(DayInfoLifestyleBinding b) {
            super(b.getRoot(), b.cardView, b.iconFirst, b.iconThird, b.iconSecond, null, b.itemLayout,
                    null, b.iconFourth);
            binding = b;
            setIcon(binding.itemFirst.iconView, R.raw.icon_regular_lifestyle_alcohol);
            setIcon(binding.itemSecond.iconView, R.raw.icon_regular_lifestyle_drugs);
            setIcon(binding.itemSixth.iconView, R.raw.icon_regular_lifestyle_night_sweats);
            setIcon(binding.itemFifth.iconView, R.raw.icon_regular_lifestyle_night_freeze);
            setIcon(binding.itemNinth.iconView, R.raw.icon_regular_lifestyle_traveling);
            setIcon(binding.itemEighth.iconView, R.raw.icon_regular_lifestyle_stress);
            setIcon(binding.itemThird.iconView, R.raw.icon_regular_lifestyle_exhaustion);
            setIcon(binding.itemSeventh.iconView, R.raw.icon_regular_lifestyle_late_nights);
            setIcon(binding.itemFourth.iconView, R.raw.icon_regular_lifestyle_late_dinner);
            binding.itemFirst.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemSecond.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemSixth.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemFifth.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemNinth.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemEighth.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemThird.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemSeventh.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemFourth.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemFirst.titleText.setText(R.string.alcohol);
            binding.itemSecond.titleText.setText(R.string.drugs);
            binding.itemSixth.titleText.setText(R.string.night_sweats);
            binding.itemFifth.titleText.setText(R.string.night_freeze);
            binding.itemNinth.titleText.setText(R.string.traveling);
            binding.itemEighth.titleText.setText(R.string.stress);
            binding.itemThird.titleText.setText(R.string.exhaustion);
            binding.itemSeventh.titleText.setText(R.string.late_nights);
            binding.itemFourth.titleText.setText(R.string.late_dinner);
        }
    }

    /**
     * Card for id 13 (view type 11): seven rows, each given a fixed icon, a hidden status icon and
     * a title.
     */
    class IllnessViewHolder extends BaseSymptomViewHolder {
        DayInfoIllnessBinding binding;

        public IllnessViewHolder(DayInfoIllnessBinding b) {
            super(b.getRoot(), b.cardIllness, b.icon1Illness, b.icon3, b.icon2Illness, null, b.containerIllness,
                    null, b.icon4);
            binding = b;
            setIcon(binding.item4.iconView, R.raw.icon_regular_illness_fever);
            setIcon(binding.item2Illness.iconView, R.raw.icon_regular_illness_cold);
            setIcon(binding.item5.iconView, R.raw.icon_regular_illness_flu);
            setIcon(binding.item7.iconView, R.raw.icon_regular_illness_migraine);
            setIcon(binding.item1Illness.iconView, R.raw.icon_regular_illness_allergy);
            setIcon(binding.item6.iconView, R.raw.icon_regular_illness_injury);
            setIcon(binding.item3Illness.iconView, R.raw.icon_regular_illness_depression);
            binding.item4.statusIcon.setVisibility(View.INVISIBLE);
            binding.item2Illness.statusIcon.setVisibility(View.INVISIBLE);
            binding.item5.statusIcon.setVisibility(View.INVISIBLE);
            binding.item7.statusIcon.setVisibility(View.INVISIBLE);
            binding.item1Illness.statusIcon.setVisibility(View.INVISIBLE);
            binding.item6.statusIcon.setVisibility(View.INVISIBLE);
            binding.item3Illness.statusIcon.setVisibility(View.INVISIBLE);
            binding.item4.titleText.setText(R.string.fever);
            binding.item2Illness.titleText.setText(R.string.cold);
            binding.item5.titleText.setText(R.string.flu);
            binding.item7.titleText.setText(R.string.migraine);
            binding.item1Illness.titleText.setText(R.string.allergy);
            binding.item6.titleText.setText(R.string.injury);
            binding.item3Illness.titleText.setText(R.string.depression);
        }
    }

    /**
     * Card for id 19 (view type 8): passes a divider as the overlay, which bind hides, and fills
     * seven rows with icons, hidden status icons and titles.
     */
    class DigestionViewHolder extends BaseSymptomViewHolder {
        DayInfoDigestionBinding binding;

        public DigestionViewHolder(DayInfoDigestionBinding b) {
            super(b.getRoot(), b.cardView, b.imageFirst, b.imageThird, b.imageSecond, null, b.containerLayout,
                    b.dividerView, b.imageFourth);
            binding = b;
            setIcon(binding.itemFirst.iconView, R.raw.icon_regular_digestion_bloating);
            setIcon(binding.itemSecond.iconView, R.raw.icon_regular_digestion_constipation);
            setIcon(binding.itemThird.iconView, R.raw.icon_regular_digestion_diarreha);
            setIcon(binding.itemFourth.iconView, R.raw.icon_regular_digestion_flatulance);
            setIcon(binding.itemFifth.iconView, R.raw.icon_regular_digestion_heartburn);
            setIcon(binding.itemSixth.iconView, R.raw.icon_regular_digestion_increased_appetite);
            setIcon(binding.itemSeventh.iconView, R.raw.icon_regular_digestion_nausea);
            binding.itemFirst.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemSecond.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemThird.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemFourth.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemFifth.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemSixth.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemSeventh.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemFirst.titleText.setText(R.string.bloated);
            binding.itemSecond.titleText.setText(R.string.digestion_constipation);
            binding.itemThird.titleText.setText(R.string.digestion_diarrhea);
            binding.itemFourth.titleText.setText(R.string.digestion_flatulence);
            binding.itemFifth.titleText.setText(R.string.digestion_heartburn);
            binding.itemSixth.titleText.setText(R.string.digestion_increased_appetite);
            binding.itemSeventh.titleText.setText(R.string.nausea);
        }
    }

    /**
     * Card for id 17 (view type 9): eleven cells, each given a fixed icon, a hidden status icon
     * and a title.
     */
    class EmotionsViewHolder extends BaseSymptomViewHolder {
        DayInfoEmotionsBinding binding;

        public EmotionsViewHolder(DayInfoEmotionsBinding b) {
            super(b.getRoot(), b.cardContainer, b.iconFirst, b.iconThird, b.iconSecond, null, b.cellContainer, null, b.iconFourth);
            binding = b;
            setIcon(binding.thirdCell.iconView, R.raw.icon_regular_emotions_happy);
            setIcon(binding.eighthCell.iconView, R.raw.icon_regular_emotions_satisfied);
            setIcon(binding.secondCell.iconView, R.raw.icon_regular_emotions_not_satisfied);
            setIcon(binding.seventhCell.iconView, R.raw.icon_regular_emotions_sad);
            setIcon(binding.ninthCell.iconView, R.raw.icon_regular_emotions_sensitive);
            setIcon(binding.fourthCell.iconView, R.raw.icon_regular_emotions_irritable);
            setIcon(binding.tenthCell.iconView, R.raw.icon_regular_emotions_stressed);
            setIcon(binding.firstCell.iconView, R.raw.icon_regular_emotions_anxious);
            setIcon(binding.sixthCell.iconView, R.raw.icon_regular_emotions_powerless);
            setIcon(binding.eleventhCell.iconView, R.raw.icon_regular_emotions_tired);
            setIcon(binding.fifthCell.iconView, R.raw.icon_regular_emotions_pms);
            binding.thirdCell.statusIcon.setVisibility(View.INVISIBLE);
            binding.eighthCell.statusIcon.setVisibility(View.INVISIBLE);
            binding.secondCell.statusIcon.setVisibility(View.INVISIBLE);
            binding.seventhCell.statusIcon.setVisibility(View.INVISIBLE);
            binding.ninthCell.statusIcon.setVisibility(View.INVISIBLE);
            binding.fourthCell.statusIcon.setVisibility(View.INVISIBLE);
            binding.tenthCell.statusIcon.setVisibility(View.INVISIBLE);
            binding.firstCell.statusIcon.setVisibility(View.INVISIBLE);
            binding.sixthCell.statusIcon.setVisibility(View.INVISIBLE);
            binding.eleventhCell.statusIcon.setVisibility(View.INVISIBLE);
            binding.fifthCell.statusIcon.setVisibility(View.INVISIBLE);
            binding.thirdCell.titleText.setText(R.string.happy);
            binding.eighthCell.titleText.setText(R.string.satisfied);
            binding.secondCell.titleText.setText(R.string.dissatisfied);
            binding.seventhCell.titleText.setText(R.string.sad);
            binding.ninthCell.titleText.setText(R.string.sensitive);
            binding.fourthCell.titleText.setText(R.string.irritable);
            binding.tenthCell.titleText.setText(R.string.stressed);
            binding.firstCell.titleText.setText(R.string.anxious);
            binding.sixthCell.titleText.setText(R.string.powerless);
            binding.eleventhCell.titleText.setText(R.string.tired);
            binding.fifthCell.titleText.setText(R.string.pms);
        }
    }

    /**
     * Card for id 7 (view type 10): four rows, each given a fixed icon, a hidden status icon and a
     * title.
     */
    class HygieneViewHolder extends BaseSymptomViewHolder {
        DayInfoHygieneProductsBinding binding;

        public HygieneViewHolder(DayInfoHygieneProductsBinding b) {
            super(b.getRoot(), b.cardView, b.iconTop, b.iconBottom, b.iconMiddle, null,
                    b.itemContainer, null, b.iconCard);
            binding = b;
            setIcon(binding.itemOne.iconView, R.raw.icon_regular_hygiene_products_menstrual_cup);
            setIcon(binding.itemTwo.iconView, R.raw.icon_regular_hygiene_products_pad);
            setIcon(binding.itemThree.iconView, R.raw.icon_regular_hygiene_products_panty_liner);
            setIcon(binding.itemFour.iconView, R.raw.icon_regular_hygiene_products_tampon);
            binding.itemOne.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemTwo.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemThree.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemFour.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemOne.titleText.setText(R.string.menstrualCup);
            binding.itemTwo.titleText.setText(R.string.pad);
            binding.itemThree.titleText.setText(R.string.pantyLiner);
            binding.itemFour.titleText.setText(R.string.tampon);
        }
    }

    /**
     * Fallback card for view types 0 and 29. Its binding is what onBindViewHolder passes to
     * DayDetailsHelper.bindDayDetails for view type 29.
     */
    public class DefaultViewHolder extends BaseSymptomViewHolder {
        public DayInfoSymptomBinding binding;

        public DefaultViewHolder(DayInfoSymptomBinding b) {
            super(b.getRoot(), b.cardView, b.iconFirst, b.iconThird, b.iconSecond, null, b.layoutFirst, null, b.iconFourth);
            binding = b;
        }
    }

    /**
     * Card for id 1 (view type 2): sets no icons and only a hint on its input field.
     */
    class BasalTempViewHolder extends BaseSymptomViewHolder {
        DayInfoBbtBinding binding;

        public BasalTempViewHolder(DayInfoBbtBinding b) {
            super(b.getRoot(), b.cardView, b.iconFirst, b.iconThird, b.iconSecond, null,
                    b.layoutRoot, null, b.iconClose);
            binding = b;
            // The pattern "00.00" with the app locale's symbols formats 0 as two zeros, that
            // locale's decimal separator and two more zeros, for example "00,00" where the
            // separator is a comma.
            binding.noteInput.setHint(new DecimalFormat("00.00", new DecimalFormatSymbols(AppConfig.getAppLocale())).format(0));
        }
    }

    /**
     * Card for id 2 (view type 3): five rows, each given a fixed icon, a hidden status icon and a
     * title.
     */
    class CervicalMucusViewHolder extends BaseSymptomViewHolder {
        DayInfoCervicalMucusBinding binding;

        public CervicalMucusViewHolder(DayInfoCervicalMucusBinding b) {
            super(b.getRoot(), b.cardView, b.iconOne, b.iconThree, b.iconTwo, null, b.contentLayout, null, b.iconFour);
            binding = b;
            setIcon(binding.itemTwo.iconView, R.raw.icon_regular_cervical_mucus_dry);
            setIcon(binding.itemFour.iconView, R.raw.icon_regular_cervical_mucus_sticky);
            setIcon(binding.itemOne.iconView, R.raw.icon_regular_cervical_mucus_creamy);
            setIcon(binding.itemThree.iconView, R.raw.icon_regular_cervical_mucus_egg_white);
            setIcon(binding.itemFive.iconView, R.raw.icon_regular_cervical_mucus_watery);
            binding.itemTwo.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemFour.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemOne.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemThree.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemFive.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemTwo.titleText.setText(R.string.cervical_mucus_dry);
            binding.itemFour.titleText.setText(R.string.cervical_mucus_sticky);
            binding.itemOne.titleText.setText(R.string.cervical_mucus_creamy);
            binding.itemThree.titleText.setText(R.string.cervical_mucus_egg_white);
            binding.itemFive.titleText.setText(R.string.cervical_mucus_watery);
        }
    }

    /**
     * Card for id 3 (view type 4): three panels, each given a fixed icon, a hidden status icon and
     * a title.
     */
    class CervixViewHolder extends BaseSymptomViewHolder {
        LayoutDayInfoCervixBinding binding;

        public CervixViewHolder(LayoutDayInfoCervixBinding b) {
            super(b.getRoot(), b.cardView, b.firstIcon, b.thirdIcon, b.secondIcon, null, b.infoLayout,
                    null, b.imageView);
            binding = b;
            setIcon(binding.secondInfoPanel.iconView, R.raw.icon_regular_cervix_low_firm_closed);
            setIcon(binding.thirdInfoPanel.iconView, R.raw.icon_regular_cervix_medium_firm_open);
            setIcon(binding.firstInfoPanel.iconView, R.raw.icon_regular_cervix_high_soft_open);
            binding.secondInfoPanel.statusIcon.setVisibility(View.INVISIBLE);
            binding.thirdInfoPanel.statusIcon.setVisibility(View.INVISIBLE);
            binding.firstInfoPanel.statusIcon.setVisibility(View.INVISIBLE);
            binding.secondInfoPanel.titleText.setText(R.string.cervix_low_firm_closed);
            binding.thirdInfoPanel.titleText.setText(R.string.cervix_medium_firmness_openness);
            binding.firstInfoPanel.titleText.setText(R.string.cervix_high_soft_open);
        }
    }

    /**
     * Card for id 9 (view type 15), which rebuildSymptoms keeps only in mode 81: four rows with
     * fixed icons, hidden status icons and titles.
     */
    class OralContraceptiveViewHolder extends BaseSymptomViewHolder {
        DayInfoOralContraceptivesBinding binding;

        public OralContraceptiveViewHolder(DayInfoOralContraceptivesBinding b) {
            super(b.getRoot(), b.cardView, b.iconOne, b.iconThree, b.iconTwo, null,
                    b.contentLayout, null, b.iconFour);
            binding = b;
            setIcon(binding.itemOne.iconView, R.raw.icon_regular_oral_contraceptives_late);
            setIcon(binding.itemTwo.iconView, R.raw.icon_regular_oral_contraceptives_missed);
            setIcon(binding.itemFour.iconView, R.raw.icon_regular_oral_contraceptives_taken);
            setIcon(binding.itemThree.iconView, R.raw.icon_regular_oral_contraceptives_double);
            binding.itemOne.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemTwo.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemFour.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemThree.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemOne.titleText.setText(R.string.oc_late);
            binding.itemTwo.titleText.setText(R.string.oc_missed);
            binding.itemFour.titleText.setText(R.string.oc_taken);
            binding.itemThree.titleText.setText(R.string.oc_double);
        }
    }

    /**
     * Card for id 52 (view type 5), which rebuildSymptoms keeps only in mode 82: two rows with
     * fixed icons, hidden status icons and titles.
     */
    class InjectionViewHolder extends BaseSymptomViewHolder {
        ContraceptiveInjectionInfoBinding binding;

        public InjectionViewHolder(ContraceptiveInjectionInfoBinding b) {
            super(b.getRoot(), b.cardView, b.iconOne, b.iconThree, b.iconTwo, null, b.containerLayout,
                    null, b.iconFour);
            binding = b;
            setIcon(binding.itemOne.iconView, R.raw.icon_regular_injection_missed);
            setIcon(binding.itemTwo.iconView, R.raw.icon_regular_injection_taken);
            binding.itemOne.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemTwo.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemOne.titleText.setText(R.string.injection_missed);
            binding.itemTwo.titleText.setText(R.string.injection_taken);
        }
    }

    /**
     * Card for id 53 (view type 6), which rebuildSymptoms keeps only in modes 83 and 84.
     */
    class PatchViewHolder extends BaseSymptomViewHolder {
        DayInfoContraceptivePatchBinding binding;

        public PatchViewHolder(DayInfoContraceptivePatchBinding b) {
            super(b.getRoot(), b.card, b.icon1, b.icon3, b.icon2, null,
                    b.container, null, b.icon4);
            binding = b;
            // The adapter's mode is read when the holder is created. Mode 83 shows the added and
            // not-added pair; any other mode, which here is 84, the other mode that keeps id 53,
            // shows removed and not removed.
            if (mode == 83) {
                setIcon(binding.item2.iconView, R.raw.icon_regular_patch_added);
                setIcon(binding.item1.iconView, R.raw.icon_regular_patch_not_added);
                binding.item2.titleText.setText(R.string.contraceptive_added);
                binding.item1.titleText.setText(R.string.contraceptive_not_added);
            } else {
                setIcon(binding.item2.iconView, R.raw.icon_regular_patch_removed);
                setIcon(binding.item1.iconView, R.raw.icon_regular_patch_not_removed);
                binding.item2.titleText.setText(R.string.contraceptive_removed);
                binding.item1.titleText.setText(R.string.contraceptive_not_removed);
            }
            binding.item2.statusIcon.setVisibility(View.INVISIBLE);
            binding.item1.statusIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Card for id 54 (view type 7), which rebuildSymptoms keeps only in modes 85 and 86.
     */
    class VaginalRingViewHolder extends BaseSymptomViewHolder {
        ContraceptiveRingDayInfoBinding binding;

        public VaginalRingViewHolder(ContraceptiveRingDayInfoBinding b) {
            super(b.getRoot(), b.card, b.ringIcon, b.infoIcon, b.dayIcon, null, b.buttonsRow,
                    null, b.closeIcon);
            binding = b;
            // Mode 85 shows the added and not-added pair; any other mode, which here is 86, shows
            // removed and not removed. Both are read from the adapter's mode when the holder is
            // built.
            if (mode == 85) {
                setIcon(binding.rightInclude.iconView, R.raw.icon_regular_vagina_ring_added);
                setIcon(binding.leftInclude.iconView, R.raw.icon_regular_vagina_ring_not_added);
                binding.rightInclude.titleText.setText(R.string.contraceptive_added);
                binding.leftInclude.titleText.setText(R.string.contraceptive_not_added);
            } else {
                setIcon(binding.rightInclude.iconView, R.raw.icon_regular_vagina_ring_removed);
                setIcon(binding.leftInclude.iconView, R.raw.icon_regular_vagina_ring_not_removed);
                binding.rightInclude.titleText.setText(R.string.contraceptive_removed);
                binding.leftInclude.titleText.setText(R.string.contraceptive_not_removed);
            }
            binding.rightInclude.statusIcon.setVisibility(View.INVISIBLE);
            binding.leftInclude.statusIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Card for id 31 (view type 24): passes a divider as the overlay, which bind hides, and fills
     * six rows with icons, hidden status icons and titles.
     */
    public class FetalMovementViewHolder extends BaseSymptomViewHolder {
        public DayInfoPMovementsBinding binding;

        public FetalMovementViewHolder(DayInfoPMovementsBinding b) {
            super(b.getRoot(), b.card, b.icon1, b.icon3, b.icon2, null, b.container,
                    b.divider, b.icon4);
            binding = b;
            setIcon(binding.item5.iconView, R.raw.icon_regular_movements_none);
            setIcon(binding.item6.iconView, R.raw.icon_regular_movements_not_sure);
            setIcon(binding.item1.iconView, R.raw.icon_regular_movements_few);
            setIcon(binding.item4.iconView, R.raw.icon_regular_movements_many);
            setIcon(binding.item3.iconView, R.raw.icon_regular_movements_kicking);
            setIcon(binding.item2.iconView, R.raw.icon_regular_movements_hiccup);
            binding.item5.statusIcon.setVisibility(View.INVISIBLE);
            binding.item6.statusIcon.setVisibility(View.INVISIBLE);
            binding.item1.statusIcon.setVisibility(View.INVISIBLE);
            binding.item4.statusIcon.setVisibility(View.INVISIBLE);
            binding.item3.statusIcon.setVisibility(View.INVISIBLE);
            binding.item2.statusIcon.setVisibility(View.INVISIBLE);
            binding.item5.titleText.setText(R.string.movement_none);
            binding.item6.titleText.setText(R.string.movement_not_sure);
            binding.item1.titleText.setText(R.string.movement_few);
            binding.item4.titleText.setText(R.string.movement_many);
            binding.item3.titleText.setText(R.string.movement_kicking);
            binding.item2.titleText.setText(R.string.hiccup);
        }
    }

    /**
     * Card for ids 33 and 34 (view types 27 and 28). It passes no checkmark view, and its divider
     * goes in as the overlay, which bind hides.
     */
    public class ExamViewHolder extends BaseSymptomViewHolder {
        public SimpleDayInfoBinding binding;

        public ExamViewHolder(SimpleDayInfoBinding b, int type) {
            super(b.getRoot(), b.card, b.moodIcon, b.flowIcon, null, null, b.container,
                    b.divider, b.leftIcon);
            binding = b;
            // Type 1 selects the exams icon and title; any other value selects ultrasound.
            setIcon(binding.rightIcon, type == 1 ? R.raw.icon_regular_exams : R.raw.icon_regular_ultrasound);
            binding.titleText.setText(type == 1 ? R.string.exams : R.string.ultrasound);
        }
    }

    /**
     * Card for id 35 (view type 26). It is the only holder that passes a badge view, which bind
     * sets invisible on every bind.
     */
    public class VitaminViewHolder extends BaseSymptomViewHolder {
        public DayInfoVitaminWeightBinding binding;

        public VitaminViewHolder(DayInfoVitaminWeightBinding b) {
            super(b.getRoot(), b.cardView, b.iconOne, b.iconTwo, b.iconThree, b.iconFour, b.contentLayout,
                    b.dividerView, b.iconFive);
            binding = b;
            setIcon(binding.itemOne.iconView, R.raw.icon_regular_vitamin_missed);
            setIcon(binding.itemTwo.iconView, R.raw.icon_regular_vitamin_taken);
            // Same "00.00" hint as in BasalTempViewHolder, using the app locale's decimal
            // separator.
            binding.weightInput.setHint(new DecimalFormat("00.00", new DecimalFormatSymbols(AppConfig.getAppLocale())).format(0));
            binding.itemOne.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemTwo.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemOne.titleText.setText(R.string.vitamin_missed);
            binding.itemTwo.titleText.setText(R.string.vitamin_taken);
        }
    }

    /**
     * Card for id 32 (view type 23): passes a divider as the overlay and fills twelve rows, each
     * given a fixed icon, a hidden status icon and a title.
     */
    public class DiscomfortViewHolder extends BaseSymptomViewHolder {
        public PDiscomfortInfoBinding binding;

        public DiscomfortViewHolder(PDiscomfortInfoBinding b) {
            super(b.getRoot(), b.cardView, b.iconOne, b.iconThree, b.iconTwo, null, b.containerLayout,
                    b.dividerView, b.iconFour);
            binding = b;
            setIcon(binding.itemOne.iconView, R.raw.icon_regular_discomfort_back);
            setIcon(binding.itemTwo.iconView, R.raw.icon_regular_discomfort_belly);
            setIcon(binding.itemThree.iconView, R.raw.icon_regular_discomfort_colic);
            setIcon(binding.itemFour.iconView, R.raw.icon_regular_discomfort_feeling_cold);
            setIcon(binding.itemFive.iconView, R.raw.icon_regular_discomfort_feeling_hot);
            setIcon(binding.itemSix.iconView, R.raw.icon_regular_discomfort_gum);
            setIcon(binding.itemSeven.iconView, R.raw.icon_regular_discomfort_hemorrhoids);
            setIcon(binding.itemEight.iconView, R.raw.icon_regular_discomfort_intimate_area);
            setIcon(binding.itemNine.iconView, R.raw.icon_regular_discomfort_joints);
            setIcon(binding.itemTen.iconView, R.raw.icon_regular_discomfort_legs);
            setIcon(binding.itemEleven.iconView, R.raw.icon_regular_discomfort_shortness_of_breath);
            setIcon(binding.itemTwelve.iconView, R.raw.icon_regular_discomfort_varices);
            binding.itemOne.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemTwo.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemThree.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemFour.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemFive.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemSix.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemSeven.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemEight.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemNine.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemTen.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemEleven.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemTwelve.statusIcon.setVisibility(View.INVISIBLE);
            binding.itemOne.titleText.setText(R.string.pain_back);
            binding.itemTwo.titleText.setText(R.string.pain_belly);
            binding.itemThree.titleText.setText(R.string.pain_colic);
            binding.itemFour.titleText.setText(R.string.discomfort_feeling_cold);
            binding.itemFive.titleText.setText(R.string.discomfort_feeling_hot);
            binding.itemSix.titleText.setText(R.string.pain_gum);
            binding.itemSeven.titleText.setText(R.string.pain_hemorrhoids);
            binding.itemEight.titleText.setText(R.string.pain_intimate_area);
            binding.itemNine.titleText.setText(R.string.pain_joints);
            binding.itemTen.titleText.setText(R.string.pain_legs);
            binding.itemEleven.titleText.setText(R.string.discomfort_short_breathing);
            binding.itemTwelve.titleText.setText(R.string.pain_varices);
        }
    }
}
