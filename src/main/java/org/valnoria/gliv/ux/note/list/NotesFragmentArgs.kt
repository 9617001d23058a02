/*
 * Holds the notes screen's one navigation argument, filterGoals, and converts it to and from a
 * Bundle under the key "filterGoals".
 */
package org.valnoria.gliv.ux.note.list

import android.os.Bundle

import androidx.navigation.NavArgs

data class NotesFragmentArgs(
 val filterGoals: Boolean = false
) : NavArgs {
     fun toBundle(): Bundle {
     val result = Bundle()
         result.putBoolean("filterGoals", this.filterGoals)
     return result
   }

   companion object {
     
     @JvmStatic
     fun fromBundle(bundle : Bundle) : NotesFragmentArgs {
     bundle.setClassLoader(NotesFragmentArgs::class.java.classLoader)
      val __filterGoals : Boolean
      // An absent key yields false, the same as the constructor default.
      if (bundle.containsKey("filterGoals")) {
        __filterGoals = bundle.getBoolean("filterGoals")
      } else {
        __filterGoals = false
      }
     return NotesFragmentArgs(__filterGoals)
   }}
}
