/*
 * Static helper for Dagger member injection that writes a UserManager directly into
 * GraphicalCycleLegendView's package-visible userManager field.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import com.tormezo.menstrualcycletfapp.data.database.UserManager;

import dagger.MembersInjector;

// Field injection :)
public abstract class GraphicalCycleLegendViewMembersInjector implements MembersInjector<GraphicalCycleLegendView> {

    public static void injectUserManager(GraphicalCycleLegendView instance,
        UserManager userManager) {
        instance.userManager = userManager;
    }
}
