package com.alvoria.admin_presentation.exclusion_list

import androidx.lifecycle.viewModelScope
import com.alvoria.admin_domain.exclusion_list.AddExcludedNumberUseCase
import com.alvoria.admin_domain.exclusion_list.DeleteExcludedNumberUseCase
import com.alvoria.admin_domain.exclusion_list.EditExcludedNumberUseCase
import com.alvoria.admin_domain.exclusion_list.ExclusionListUseCases
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExclusionListViewModelTest {
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @After
    fun reset() = Dispatchers.resetMain()

    @Test
    fun `typing further queries leaves no work of the earlier queries running`() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val repository = fake<com.alvoria.number_domain.repository.ExcludedNumberRepository>()
        val viewModel = ExclusionListViewModel(
            ExclusionListUseCases(AddExcludedNumberUseCase(repository), DeleteExcludedNumberUseCase(repository), EditExcludedNumberUseCase(repository)),
            fake(), repository, fake(),
        )
        val screen = CoroutineScope(Dispatchers.Main).launch { viewModel.searchResults.collect {} }
        val running = { viewModel.viewModelScope.coroutineContext[Job]!!.children.count() }
        viewModel.onSearchTextChange("ward")
        val afterFirst = running()

        listOf("ward 5", "porter").forEach(viewModel::onSearchTextChange)

        assertEquals(afterFirst, running())
        screen.cancel()
    }
}
