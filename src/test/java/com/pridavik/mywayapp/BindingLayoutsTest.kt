/*
 * Reads the generated data-binding mapper's private layout-id table by reflection and inflates
 * every listed layout through DataBindingUtil in a themed AppCompatActivity. It collects failures
 * rather than stopping at the first. Each binding's concrete class must be its base name plus
 * Impl. Every public instance field of View or ViewBinding type must be non-null unless its name
 * is in optional. A single assertion at the end lists every failing layout by resource name.
 */
package com.pridavik.mywayapp

import android.app.Application
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/** Every layout the app's data-binding mapper knows inflates through DataBindingUtil into its Impl with each non-optional view bound. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {
    /** Fields declared @Nullable, and the two views only the landscape fragment_setting has. */
    private val optional = setOf(
        "FragmentSettingBinding.shareFields", "FragmentSettingBinding.toolbarSettings",
        "FragmentChangeMapBinding.toolbar", "FragmentChatBinding.toolbar",
        "BottomSheetPersistentBinding.customPinEnd", "BottomSheetPersistentBinding.customPinScheduled",
        "BottomSheetPersistentBinding.customPinStart"
    )

    @Test
    fun everyLayoutInflatesIntoItsImplWithViewsBound() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before create() so that theme attributes used by the layouts resolve
        // during inflation.
        val activity = controller.get().apply { setTheme(R.style.Theme_MyWayApp) }
        controller.create()
        val lookup = DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        val ids = (0 until lookup.size()).map { lookup.keyAt(it) }
        // The count is pinned, so adding or removing a data-binding layout also means changing
        // this number.
        assertEquals(46, ids.size)
        val failures = ids.mapNotNull { id ->
            runCatching {
                // A throwaway FrameLayout parent supplies layout params without attaching the
                // inflated view.
                val b = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, id, FrameLayout(activity), false)
                val base = b.javaClass.superclass
                // A different concrete class shows the layout was bound by another implementation,
                // for example one meant for a different configuration.
                check(b.javaClass.simpleName == base.simpleName + "Impl") { "bound by ${b.javaClass.simpleName}" }
                val unbound = base.declaredFields.filter {
                    Modifier.isPublic(it.modifiers) && !Modifier.isStatic(it.modifiers) &&
                        (View::class.java.isAssignableFrom(it.type) || ViewBinding::class.java.isAssignableFrom(it.type)) &&
                        "${base.simpleName}.${it.name}" !in optional && it.get(b) == null
                }.map { it.name }
                check(unbound.isEmpty()) { "unbound $unbound" }
            }.exceptionOrNull()?.let { "${activity.resources.getResourceEntryName(id)}: $it" }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
