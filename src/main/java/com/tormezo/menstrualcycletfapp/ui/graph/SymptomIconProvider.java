/*
 * Turns numeric codes and model records (Pain, Intercourse, MyBaby) into the icon drawables named
 * icon_selected_* that the app's resources hold. The only state is the Context given to the
 * constructor, and every getter resolves its drawable through
 * context.getResources().getDrawable(...). No getter depends on another, so they can be called in
 * any order. Codes a getter does not list give null rather than an exception, so callers must
 * check for null before drawing.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.tormezo.menstrualcycletfapp.stm.model.Intercourse;
import com.tormezo.menstrualcycletfapp.stm.model.MyBaby;
import com.tormezo.menstrualcycletfapp.stm.model.Pain;
import com.tormezo.paula.R;

/**
 * Each method is a fixed lookup. Integer-keyed methods unbox their argument in the switch, so a
 * null id throws NullPointerException instead of returning null.
 */
public class SymptomIconProvider {

	/**
	 * Supplies the Resources for every lookup; it is set once in the constructor and never checked
	 * for null, so a null context fails on the first getter call.
	 */
	private final Context context;

	public SymptomIconProvider(final Context context) {
		this.context = context;
	}

	/**
	 * Codes 1 to 9 each select one lifestyle drawable; 0, negative or larger codes fall out of the
	 * switch and give null.
	 */
	public Drawable getLifestyleIcon(final Integer id) {
		switch (id) {
		case 1:
			return context.getResources().getDrawable(R.drawable.icon_selected_lifestyle_alcohol);
		case 2:
			return context.getResources().getDrawable(R.drawable.icon_selected_lifestyle_drugs);
		case 3:
			return context.getResources().getDrawable(R.drawable.icon_selected_lifestyle_night_sweats);
		case 4:
			return context.getResources().getDrawable(R.drawable.icon_selected_lifestyle_night_freeze);
		case 5:
			return context.getResources().getDrawable(R.drawable.icon_selected_lifestyle_traveling);
		case 6:
			return context.getResources().getDrawable(R.drawable.icon_selected_lifestyle_stress);
		case 7:
			return context.getResources().getDrawable(R.drawable.icon_selected_lifestyle_exhaustion);
		case 8:
			return context.getResources().getDrawable(R.drawable.icon_selected_lifestyle_late_nights);
		case 9:
			return context.getResources().getDrawable(R.drawable.icon_selected_lifestyle_late_dinner);
		}
		// Reached for any code without a case; this null is how callers learn there is no icon.
		return null;
	}

	/**
	 * Takes no code because a single ultrasound drawable exists for every record.
	 */
	public Drawable getUltrasoundIcon() {
		return context.getResources().getDrawable(R.drawable.icon_selected_ultrasound);
	}
	
	/**
	 * Uses codes 21 to 24, not 1 to 4, so passing a 1-based index (for example 1) gives null.
	 */
	public Drawable getVaginalRingIcon(Integer id) {
		switch (id) {
		case 21:
			return context.getResources().getDrawable(R.drawable.icon_selected_vagina_ring_added);
		case 22:
			return context.getResources().getDrawable(R.drawable.icon_selected_vagina_ring_not_added);
		case 23:
			return context.getResources().getDrawable(R.drawable.icon_selected_vagina_ring_removed);
		case 24:
			return context.getResources().getDrawable(R.drawable.icon_selected_vagina_ring_not_removed);
		}
		return null;
	}

	/**
	 * Only two codes exist: 1 selects the taken drawable and 2 the missed one; anything else gives
	 * null.
	 */
	public Drawable getVitaminIcon(final Integer id) {
		switch (id) {
		case 1:
			return context.getResources().getDrawable(R.drawable.icon_selected_vitamin_taken);
		case 2:
			return context.getResources().getDrawable(R.drawable.icon_selected_vitamin_missed);
		}
		return null;
	}

	/**
	 * Codes 1 to 4 select the four activity drawables; other values give null.
	 */
	public Drawable getActivityIcon(final Integer id) {
		switch (id) {
		case 1:
			return context.getResources().getDrawable(R.drawable.icon_selected_activity_endurance_sports);
		case 2:
			return context.getResources().getDrawable(R.drawable.icon_selected_activity_weight_training);
		case 3:
			return context.getResources().getDrawable(R.drawable.icon_selected_activity_meditation);
		case 4:
			return context.getResources().getDrawable(R.drawable.icon_selected_activity_yoga);
		}
		return null;
	}

	/**
	 * Five codes, 1 to 5, map to the mucus drawables in the order shown; 0 or 6 give null.
	 */
	public Drawable getCervicalMucusIcon(final Integer id) {
		switch (id) {
		case 1:
			return context.getResources().getDrawable(R.drawable.icon_selected_cervical_mucus_dry);
		case 2:
			return context.getResources().getDrawable(R.drawable.icon_selected_cervical_mucus_sticky);
		case 3:
			return context.getResources().getDrawable(R.drawable.icon_selected_cervical_mucus_creamy);
		case 4:
			return context.getResources().getDrawable(R.drawable.icon_selected_cervical_mucus_egg_white);
		case 5:
			return context.getResources().getDrawable(R.drawable.icon_selected_cervical_mucus_watery);
		}
		return null;
	}

	/**
	 * Three codes, 1 to 3, each select one cervix drawable; other values give null.
	 */
	public Drawable getCervixIcon(final Integer id) {
		switch (id) {
		case 1:
			return context.getResources().getDrawable(R.drawable.icon_selected_cervix_low_firm_closed);
		case 2:
			return context.getResources().getDrawable(R.drawable.icon_selected_cervix_medium_firm_open);
		case 3:
			return context.getResources().getDrawable(R.drawable.icon_selected_cervix_hight_soft_open);
		}
		return null;
	}

	/**
	 * Codes 1 to 7 map to the digestion drawables; the set is contiguous, so any value outside
	 * that range gives null.
	 */
	public Drawable getDigestionIcon(final Integer id) {
		switch (id) {
		case 1:
			return context.getResources().getDrawable(R.drawable.icon_selected_digestion_increased_appetite);
		case 2:
			return context.getResources().getDrawable(R.drawable.icon_selected_digestion_heartburn);
		case 3:
			return context.getResources().getDrawable(R.drawable.icon_selected_digestion_nausea);
		case 4:
			return context.getResources().getDrawable(R.drawable.icon_selected_digestion_constipation);
		case 5:
			return context.getResources().getDrawable(R.drawable.icon_selected_digestion_flatulance);
		case 6:
			return context.getResources().getDrawable(R.drawable.icon_selected_digestion_diarreha);
		case 7:
			return context.getResources().getDrawable(R.drawable.icon_selected_digestion_bloating);
		}
		return null;
	}

	/**
	 * The codes are not contiguous: 5, 6 and 8 sit below the block 30 and 33 to 40. Codes 31, 32,
	 * 7 or 1, for example, have no case and give null, so a new discomfort needs its own case
	 * here.
	 */
	public Drawable getDiscomfortIcon(final Integer id) {
		switch (id) {
		case 30:
			return context.getResources().getDrawable(R.drawable.icon_selected_discomfort_belly);
		case 33:
			return context.getResources().getDrawable(R.drawable.icon_selected_discomfort_back);
		case 34:
			return context.getResources().getDrawable(R.drawable.icon_selected_discomfort_intimate_area);
		case 5:
			return context.getResources().getDrawable(R.drawable.icon_selected_discomfort_feeling_hot);
		case 6:
			return context.getResources().getDrawable(R.drawable.icon_selected_discomfort_feeling_cold);
		case 8:
			return context.getResources().getDrawable(R.drawable.icon_selected_discomfort_shortness_of_breath);
		case 35:
			return context.getResources().getDrawable(R.drawable.icon_selected_discomfort_joints);
		case 36:
			return context.getResources().getDrawable(R.drawable.icon_selected_discomfort_legs);
		case 37:
			return context.getResources().getDrawable(R.drawable.icon_selected_discomfort_varices);
		case 38:
			return context.getResources().getDrawable(R.drawable.icon_selected_discomfort_gum);
		case 39:
			return context.getResources().getDrawable(R.drawable.icon_selected_discomfort_hemorrhoids);
		case 40:
			return context.getResources().getDrawable(R.drawable.icon_selected_discomfort_colic);
		}
		return null;
	}

	/**
	 * Codes run 2, 3, 5 to 10, 12, 13 and 14, listed out of numeric order; 1, 4 and 11 have no
	 * case and give null. The order of cases does not affect the result.
	 */
	public Drawable getEmotionIcon(final Integer id) {
		switch (id) {
		case 2:
			return context.getResources().getDrawable(R.drawable.icon_selected_emotions_happy);
		case 3:
			return context.getResources().getDrawable(R.drawable.icon_selected_emotions_satisfied);
		case 6:
			return context.getResources().getDrawable(R.drawable.icon_selected_emotions_sad);
		case 5:
			return context.getResources().getDrawable(R.drawable.icon_selected_emotions_not_satisfied);
		case 8:
			return context.getResources().getDrawable(R.drawable.icon_selected_emotions_irritable);
		case 7:
			return context.getResources().getDrawable(R.drawable.icon_selected_emotions_sensitive);
		case 9:
			return context.getResources().getDrawable(R.drawable.icon_selected_emotions_stressed);
		case 10:
			return context.getResources().getDrawable(R.drawable.icon_selected_emotions_anxious);
		case 12:
			return context.getResources().getDrawable(R.drawable.icon_selected_emotions_powerless);
		case 13:
			return context.getResources().getDrawable(R.drawable.icon_selected_emotions_tired);
		case 14:
			return context.getResources().getDrawable(R.drawable.icon_selected_emotions_pms);
		}
		return null;
	}

	/**
	 * Like the ultrasound and note icons, one drawable stands for any exam entry, so no code is
	 * needed.
	 */
	public Drawable getExamsIcon() {
		return context.getResources().getDrawable(R.drawable.icon_selected_exams);
	}

	/**
	 * Codes 1 to 4 select the hygiene product drawables; others give null.
	 */
	public Drawable getHygieneIcon(final Integer id) {
		switch (id) {
		case 1:
			return context.getResources().getDrawable(R.drawable.icon_selected_hygiene_products_tampon);
		case 2:
			return context.getResources().getDrawable(R.drawable.icon_selected_hygiene_products_pad);
		case 3:
			return context.getResources().getDrawable(R.drawable.icon_selected_hygiene_products_panty_liner);
		case 4:
			return context.getResources().getDrawable(R.drawable.icon_selected_hygiene_products_menstrual_cup);
		}
		return null;
	}

	/**
	 * Codes 1 to 7 map to the illness drawables; others give null.
	 */
	public Drawable getIllnessIcon(final Integer id) {
		switch (id) {
		case 1:
			return context.getResources().getDrawable(R.drawable.icon_selected_illness_fever);
		case 2:
			return context.getResources().getDrawable(R.drawable.icon_selected_illness_cold);
		case 3:
			return context.getResources().getDrawable(R.drawable.icon_selected_illness_flu);
		case 4:
			return context.getResources().getDrawable(R.drawable.icon_selected_illness_migraine);
		case 5:
			return context.getResources().getDrawable(R.drawable.icon_selected_illness_allergy);
		case 6:
			return context.getResources().getDrawable(R.drawable.icon_selected_illness_injury);
		case 7:
			return context.getResources().getDrawable(R.drawable.icon_selected_illness_depression);
		}
		return null;
	}

	/**
	 * Follows the same two-code layout as the vitamin lookup: 1 selects the taken drawable, 2 the
	 * missed one.
	 */
	public Drawable getInjectionIcon(final Integer id) {
		switch (id) {
		case 1:
			return context.getResources().getDrawable(R.drawable.icon_selected_injection_taken);
		case 2:
			return context.getResources().getDrawable(R.drawable.icon_selected_injection_missed);
		}
		return null;
	}
	
	/**
	 * Codes 1 to 8 select the medication drawables; others give null.
	 */
	public Drawable getMedicationIcon(final Integer id) {
		switch (id) {
		case 1:
			return context.getResources().getDrawable(R.drawable.icon_selected_medication_thyroid_hormone);
		case 2:
			return context.getResources().getDrawable(R.drawable.icon_selected_medication_antidepressant);
		case 3:
			return context.getResources().getDrawable(R.drawable.icon_selected_medication_antibiotic);
		case 4:
			return context.getResources().getDrawable(R.drawable.icon_selected_medication_insulin);
		case 5:
			return context.getResources().getDrawable(R.drawable.icon_selected_medication_pain_killer);
		case 6:
			return context.getResources().getDrawable(R.drawable.icon_selected_medication_antiallergenic);
		case 7:
			return context.getResources().getDrawable(R.drawable.icon_selected_medication_sleeping_pill);
		case 8:
			return context.getResources().getDrawable(R.drawable.icon_selected_medication_morning_after_pill);
		}
		return null;
	}

	/**
	 * Priority is fixed. kicking wins over hiccup, and hiccup wins over the movement code, so
	 * (movement 5, kicking true) yields the kicking drawable. The code is read only when both
	 * flags are false.
	 */
	public Drawable getMovementIcon(final int movement, final boolean kicking, final boolean hiccup) {
		if (kicking) {
			return context.getResources().getDrawable(R.drawable.icon_selected_movements_kicking);
		} else if (hiccup) {
			return context.getResources().getDrawable(R.drawable.icon_selected_movements_hiccup);
		} else {
			// Boxing is only there for the switch. Codes 1, 2, 3 and 5 have cases, so movement 4
			// falls through to the final null.
			final Integer movementInteger = Integer.valueOf(movement);
			switch (movementInteger) {
			case 1:
				return context.getResources().getDrawable(R.drawable.icon_selected_movements_none);
			case 2:
				return context.getResources().getDrawable(R.drawable.icon_selected_movements_not_sure);
			case 3:
				return context.getResources().getDrawable(R.drawable.icon_selected_movements_few);
			case 5:
				return context.getResources().getDrawable(R.drawable.icon_selected_movements_many);
			}
		}
		return null;
	}

	/**
	 * Checks in the opposite order to getMovementIcon: a known movement code wins over the kicking
	 * and hiccup flags. A baby with movements [3] and kicking true yields the few drawable, not
	 * kicking. A null baby gives null.
	 */
	public Drawable getBabyMovementIcon(final MyBaby myBaby) {
		if (myBaby != null) {
			// Only the first list element is read, so [4, 5] gives no movement icon even though 5
			// is known. A null first element would throw NullPointerException when unboxed for the
			// == comparisons.
			if (myBaby.getMovements() != null && !myBaby.getMovements().isEmpty()) {
				final Integer movementInteger = myBaby.getMovements().get(0);
				if (movementInteger == 1) {
					return context.getResources().getDrawable(R.drawable.icon_selected_movements_none);
				} else if (movementInteger == 2) {
					return context.getResources().getDrawable(R.drawable.icon_selected_movements_not_sure);
				} else if (movementInteger == 3) {
					return context.getResources().getDrawable(R.drawable.icon_selected_movements_few);
				} else if (movementInteger == 5) {
					return context.getResources().getDrawable(R.drawable.icon_selected_movements_many);
				}
			}

			// Reached when the movement list is null, empty or starts with a code other than 1, 2,
			// 3 or 5; kicking still takes priority over hiccup.
			if (myBaby.isKicking()) {
				return context.getResources().getDrawable(R.drawable.icon_selected_movements_kicking);
			} else if (myBaby.isHiccup()) {
				return context.getResources().getDrawable(R.drawable.icon_selected_movements_hiccup);
			}
		}
		return null;
	}

	/**
	 * One fixed drawable marks any note.
	 */
	public Drawable getNoteIcon() {
		return context.getResources().getDrawable(R.drawable.icon_selected_note);
	}

	/**
	 * Codes 1 to 4 select the oral contraceptive drawables; other values give null.
	 */
	public Drawable getOralContraceptiveIcon(final Integer id) {
		switch (id) {
		case 1:
			return context.getResources().getDrawable(R.drawable.icon_selected_oral_contarceptives_taken);
		case 2:
			return context.getResources().getDrawable(R.drawable.icon_selected_oral_contarceptives_late);
		case 3:
			return context.getResources().getDrawable(R.drawable.icon_selected_oral_contarceptives_missed);
		case 4:
			return context.getResources().getDrawable(R.drawable.icon_selected_oral_contarceptives_double);
		}
		return null;
	}

	/**
	 * Shares its codes with the other-pains branch of getPainRecordIcon (4, 5 and 9 map to the
	 * same three drawables), so a change to one mapping should be mirrored in the other.
	 */
	public Drawable getPainTypeIcon(final int painType) {
		switch (painType) {
		case 9:
			return context.getResources().getDrawable(R.drawable.icon_selected_pain_menstrual_cramps);
		case 5:
			return context.getResources().getDrawable(R.drawable.icon_selected_pain_dizziness);
		case 4:
			return context.getResources().getDrawable(R.drawable.icon_selected_pain_headache);
		default:
			return null;
		}
	}

	/**
	 * 1 selects the positive drawable, 2 the negative one; anything else gives null.
	 */
	public Drawable getOvulationTestIcon(final Integer id) {
		switch (id) {
		case 1:
			return context.getResources().getDrawable(R.drawable.icon_selected_ovulation_test_positive);
		case 2:
			return context.getResources().getDrawable(R.drawable.icon_selected_ovulation_test_negative);
		}
		return null;
	}

	/**
	 * Each flag enables one category, tested in a fixed order: mid-cycle pains, breast symptoms,
	 * then other pains. The first enabled category whose list is non-empty decides the icon. With
	 * all three flags true and non-empty lists, the mid-cycle drawable is returned.
	 */
	public Drawable getPainRecordIcon(final Pain pain, final boolean showMidCyclePains, final boolean showBreastSymptoms,
			final boolean showOtherPains) {
		if (pain != null) {
			if (showMidCyclePains && pain.getMidCyclePains() != null && !pain.getMidCyclePains().isEmpty()) {
				return context.getResources().getDrawable(R.drawable.icon_selected_pain_midcycle_pain);
			} else if (showBreastSymptoms && pain.getBreastSymptoms() != null && !pain.getBreastSymptoms().isEmpty()) {
				return context.getResources().getDrawable(R.drawable.icon_selected_pain_breast_symptoms);
			} else if (showOtherPains && pain.getOtherPains() != null && !pain.getOtherPains().isEmpty()) {
				// Only the first other-pain code counts: [7, 4] gives null because 7 has no
				// drawable, even though 4 would. Mid-cycle and breast lists pick a drawable
				// without looking at their contents.
				final Integer painType = pain.getOtherPains().get(0);
				if (painType == 4) {
					return context.getResources().getDrawable(R.drawable.icon_selected_pain_headache);
				} else if (painType == 5) {
					return context.getResources().getDrawable(R.drawable.icon_selected_pain_dizziness);
				} else if (painType == 9) {
					return context.getResources().getDrawable(R.drawable.icon_selected_pain_menstrual_cramps);
				}
			}
		}
		return null;
	}
	
	/**
	 * Uses codes 11 to 14, a separate range from the vaginal ring codes 21 to 24 with the same
	 * added, not added, removed and not removed pattern.
	 */
	public Drawable getPatchIcon(final Integer id) {
		switch (id) {
		case 11:
			return context.getResources().getDrawable(R.drawable.icon_selected_patch_added);
		case 12:
			return context.getResources().getDrawable(R.drawable.icon_selected_patch_not_added);
		case 13:
			return context.getResources().getDrawable(R.drawable.icon_selected_patch_removed);
		case 14:
			return context.getResources().getDrawable(R.drawable.icon_selected_patch_not_removed);
		}
		return null;
	}

	/**
	 * Codes 1 to 3 select the light, medium and strong drawables; others give null.
	 */
	public Drawable getPeriodIcon(final Integer id) {
		switch (id) {
		case 1:
			return context.getResources().getDrawable(R.drawable.icon_selected_period_light);
		case 2:
			return context.getResources().getDrawable(R.drawable.icon_selected_period_medium);
		case 3:
			return context.getResources().getDrawable(R.drawable.icon_selected_period_strong);
		}
		return null;
	}

	/**
	 * The only lookup that starts at 0; codes 0 to 4 select the five pill shape drawables, and 5
	 * or negatives give null.
	 */
	public Drawable getOtherPillIcon(Integer id) {
		switch (id) {
		case 0:
			return context.getResources().getDrawable(R.drawable.icon_selected_other_pill_full_circle_oval);
		case 1:
			return context.getResources().getDrawable(R.drawable.icon_selected_other_pill_full_circle_round);
		case 2:
			return context.getResources().getDrawable(R.drawable.icon_selected_other_pill_full_circle_rombus);
		case 3:
			return context.getResources().getDrawable(R.drawable.icon_selected_other_pill_full_circle_oval_stroke);
		case 4:
			return context.getResources().getDrawable(R.drawable.icon_selected_other_pill_full_circle_round_cross);
		}
		return null;
	}
	
	/**
	 * Two codes, 1 and 2, as in the ovulation test lookup; others give null.
	 */
	public Drawable getPregnancyTestIcon(Integer id) {
		switch (id) {
		case 1:
			return context.getResources().getDrawable(R.drawable.icon_selected_pregnancy_test_positive);
		case 2:
			return context.getResources().getDrawable(R.drawable.icon_selected_pregnancy_test_negative);
		}
		return null;
	}

	/**
	 * Protection is checked before sex drive. Unlike getPainRecordIcon, an unmatched protection
	 * code does not end the search. Types [3] with sex drives [1] falls through and yields the
	 * high sex drive drawable.
	 */
	public Drawable getIntercourseIcon(final Intercourse intercourse, final boolean showProtection, final boolean showSexDrive) {
		if (intercourse != null) {
			if (showProtection && intercourse.getTypes() != null && !intercourse.getTypes().isEmpty()) {
				// Only the first type is read; codes 1 and 2 match the ones getProtectionIcon
				// uses.
				final Integer progection = intercourse.getTypes().get(0);
				if (progection == 1) {
					return context.getResources().getDrawable(R.drawable.icon_selected_sex_protected);
				} else if (progection == 2) {
					return context.getResources().getDrawable(R.drawable.icon_selected_sex_not_protected);
				}
			}
			// Reached when protection is off, the type list is null or empty, or its first code is
			// neither 1 nor 2. Again only the first sex drive entry is read.
			if (showSexDrive && intercourse.getSexDrives() != null && !intercourse.getSexDrives().isEmpty()) {
				final Integer sexDrive = intercourse.getSexDrives().get(0);
				if (sexDrive == 1) {
					return context.getResources().getDrawable(R.drawable.icon_selected_sex_hight_sex_drive);
				} else if (sexDrive == 2) {
					return context.getResources().getDrawable(R.drawable.icon_selected_sex_low_sex_drive);
				}
			}
		}
		return null;
	}

	/**
	 * Same two codes and drawables as the sex drive branch of getIntercourseIcon; the default case
	 * returns null for anything else.
	 */
	public Drawable getSexDriveIcon(final int sexDrive) {
		switch (sexDrive) {
		case 1:
			return context.getResources().getDrawable(R.drawable.icon_selected_sex_hight_sex_drive);
		case 2:
			return context.getResources().getDrawable(R.drawable.icon_selected_sex_low_sex_drive);
		default:
			return null;
		}
	}

	/**
	 * Same codes and drawables as the protection branch of getIntercourseIcon; others give null.
	 */
	public Drawable getProtectionIcon(final int protection) {
		switch (protection) {
		case 1:
			return context.getResources().getDrawable(R.drawable.icon_selected_sex_protected);
		case 2:
			return context.getResources().getDrawable(R.drawable.icon_selected_sex_not_protected);
		default:
			return null;
		}
	}

	/**
	 * Color picks a row of six (1 to 6) and flow a column of three (1 to 3), giving eighteen
	 * coloured drawables. An unknown color, or a flow outside 1 to 3 inside a known color, breaks
	 * out to the flow-only fallback below.
	 */
	public Drawable getSpottingIcon(final int flow, final int color) {
		switch (color) {
		case 1:
			if (flow == 1) {
				return context.getResources().getDrawable(R.drawable.icon_selected_spotting_light_light_red);
			} else if (flow == 2) {
				return context.getResources().getDrawable(R.drawable.icon_selected_spotting_medium_light_red);
			} else if (flow == 3) {
				return context.getResources().getDrawable(R.drawable.icon_selected_spotting_heavy_light_red);
			}
			// Each break sends a flow not matched for this color to the fallback. Color 1 with
			// flow 4 reaches the fallback, which also has no case for 4 and returns null.
			break;
		case 2:
			if (flow == 1) {
				return context.getResources().getDrawable(R.drawable.icon_selected_spotting_light_medium_red);
			} else if (flow == 2) {
				return context.getResources().getDrawable(R.drawable.icon_selected_spotting_medium_medium_red);
			} else if (flow == 3) {
				return context.getResources().getDrawable(R.drawable.icon_selected_spotting_heavy_medium_red);
			}
			break;
		case 3:
			if (flow == 1) {
				return context.getResources().getDrawable(R.drawable.icon_selected_spotting_light_brown);
			} else if (flow == 2) {
				return context.getResources().getDrawable(R.drawable.icon_selected_spotting_medium_brown);
			} else if (flow == 3) {
				return context.getResources().getDrawable(R.drawable.icon_selected_spotting_heavy_brown);
			}
			break;
		case 4:
			if (flow == 1) {
				return context.getResources().getDrawable(R.drawable.icon_selected_spotting_light_white);
			} else if (flow == 2) {
				return context.getResources().getDrawable(R.drawable.icon_selected_spotting_medium_white);
			} else if (flow == 3) {
				return context.getResources().getDrawable(R.drawable.icon_selected_spotting_heavy_white);
			}
			break;
		case 5:
			if (flow == 1) {
				return context.getResources().getDrawable(R.drawable.icon_selected_spotting_light_gelb);
			} else if (flow == 2) {
				return context.getResources().getDrawable(R.drawable.icon_selected_spotting_medium_gelb);
			} else if (flow == 3) {
				return context.getResources().getDrawable(R.drawable.icon_selected_spotting_heavy_gelb);
			}
			break;
		case 6:
			if (flow == 1) {
				return context.getResources().getDrawable(R.drawable.icon_selected_spotting_light_green);
			} else if (flow == 2) {
				return context.getResources().getDrawable(R.drawable.icon_selected_spotting_medium_green);
			} else if (flow == 3) {
				return context.getResources().getDrawable(R.drawable.icon_selected_spotting_heavy_green);
			}
			break;
		}
		// no icon for this colour: fall back to the flow-only icon
		if (flow == 1) {
			return context.getResources().getDrawable(R.drawable.icon_selected_spotting_light);
		} else if (flow == 2) {
			return context.getResources().getDrawable(R.drawable.icon_selected_spotting_medium);
		} else if (flow == 3) {
			return context.getResources().getDrawable(R.drawable.icon_selected_spotting_heavy);
		}
		// Only a flow outside 1 to 3 gets here, whatever the color.
		return null;
	}

}
