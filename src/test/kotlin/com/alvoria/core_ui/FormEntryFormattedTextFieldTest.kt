/*
 * Hosts the field in a bare ComponentActivity under Robolectric and edits it only through
 * semantics actions, as an accessibility service would, then reads back the value state the caller
 * keeps. Each edit goes through onValueChanged, which reformats the text before it is stored, so
 * the field must place the next character relative to the reformatted text. The helpers find the
 * compose root in the view tree, locate the one node that takes inserted text, and advance the
 * main looper with a forced layout after every action.
 */
package com.alvoria.core_ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.view.View
import android.view.ViewGroup
import com.alvoria.core_ui.components.form.FormEntryFormattedTextField
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * FormEntryFormattedTextField with a caller that formats what is typed, as patient search formats
 * the NHS number (G10): typing goes on at the cursor, wherever the user put it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class FormEntryFormattedTextFieldTest {

    /** Spaces before the 4th and 7th digit, as patient search formats an NHS number. */
    private fun nhsFormat(text: String) = buildString {
        // Spaces are stripped first, so a value that is already formatted is formatted again the
        // same way. For example, 9434765919 gets a space before indices 3 and 6, giving 943 476
        // 5919.
        text.replace(" ", "").forEachIndexed { i, c -> append(if (i == 3 || i == 6) " $c" else "$c") }
    }

    @Test
    fun `G10 digits typed one by one stay in order while formatted, and a digit goes where the cursor was put`() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var value by mutableStateOf("")
        activity.setContent {
            FormEntryFormattedTextField(modifier = Modifier, value = value, onValueChanged = { value = nhsFormat(it) })
        }
        idle(activity)

        "9434765919".forEach { insert(activity, "$it") }
        assertEquals("943 476 5919", value)

        // Moves the cursor to offset 0 before the next insert.
        field(activity).config[SemanticsActions.SetSelection].action!!.invoke(0, 0, false)
        idle(activity)
        insert(activity, "1")
        // The 1 lands before the first digit, and reformatting the eleven digits moves both spaces
        // one place.
        assertEquals("194 347 65919", value)
    }

    private fun insert(activity: ComponentActivity, text: String) {
        field(activity).config[SemanticsActions.InsertTextAtCursor].action!!.invoke(AnnotatedString(text))
        idle(activity)
    }

    private fun field(activity: ComponentActivity): SemanticsNode =
        root(activity).semanticsOwner.getAllSemanticsNodes(false).single { it.config.getOrNull(SemanticsActions.InsertTextAtCursor) != null }

    /**
     * Searches the decor view depth first for the first AbstractComposeView and casts its first
     * child to the test root.
     */
    private fun root(activity: ComponentActivity) = compose(activity.window.decorView)!!.getChildAt(0) as RootForTest

    private fun compose(view: View): AbstractComposeView? = when (view) {
        is AbstractComposeView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { compose(view.getChildAt(it)) }
        else -> null
    }

    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun idle(activity: ComponentActivity) = repeat(4) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        (root(activity) as ViewRootForTest).measureAndLayoutForTest()
    }
}
