package com.tormezo.pregnancytracker;

/**
 * Titles of the fixed pages that the links screen opens.
 */
public final class StringIds {
    private StringIds() {
    }

    /**
     * Resource ids only; read the text with Context.getString.
     */
    public static final int babyNamesTitle = R.string.baby_names_title;

    public static final int weightGainTitle = R.string.weight_gain_title;

    public static final int pregnancyCalculatorTitle = R.string.pregnancy_calculator_title;

    public static final int fetalWeightTableTitle = R.string.fetal_weight_table_title;

    public static final int categoryTitle = R.string.category_title;

    public static final int hospitalBagTitle = R.string.hospital_bag_title;
}
