/*
 * Supplies PaulaDatabaseHelper instances for injection from a provided Context; each get()
 * constructs a new helper through newInstance instead of reusing an earlier one.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;

import javax.inject.Provider;

public final class PaulaDatabaseHelperFactory implements Provider {
   private final Provider contextProvider;

   public PaulaDatabaseHelperFactory(Provider provider) {
      this.contextProvider = provider;
   }

   public static PaulaDatabaseHelperFactory create(Provider provider) {
      return new PaulaDatabaseHelperFactory(provider);
   }

   /**
    * Static and usable without a factory instance; get() delegates here after resolving the
    * Context.
    */
   public static PaulaDatabaseHelper newInstance(Context context) {
      return new PaulaDatabaseHelper(context);
   }

   @Override
   public PaulaDatabaseHelper get() {
      return newInstance((Context)this.contextProvider.get());
   }
}
