/*
 * Inflates one generated view binding with a themed application context and checks that R's ids,
 * the resource table and the views agree. The layout id maps back to its file name, doneBtn
 * carries R.id.doneBtn, and findViewById on the root returns the same object the binding holds.
 */
package com.pridavik.mywayapp

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.pridavik.mywayapp.databinding.ActiveRouteFooterBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The linked resource table answers R.java's ids: a checked-in binding inflates its layout and binds every view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcePipelineTest {
    @Test
    fun bindingInflatesItsLayoutByRJavaIds() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MyWayApp)
        val binding = ActiveRouteFooterBinding.inflate(LayoutInflater.from(context))

        assertEquals("active_route_footer", context.resources.getResourceEntryName(R.layout.active_route_footer))
        assertEquals(R.id.doneBtn, binding.doneBtn.id)
        assertSame(binding.doneBtn, binding.root.findViewById(R.id.doneBtn))
    }
}
