/*
 * Returns the host activity's ViewModelStore at call time, and requireActivity throws if the
 * fragment is detached.
 */
package com.pridavik.mywayapp.route

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider2(
    private val fragment: Fragment
): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
