package app.follow

import api.ApiService
import app.questiondetail.VoteApiRepository
import com.bratetra.alrovio.data.entity.FollowedUsersEntity
import com.bratetra.alrovio.data.entity.FollowedUsersResponseEntity
import com.bratetra.alrovio.data.entity.PaginationEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** Follow-list pages advance the loaded count until the total is reached. */
@RunWith(RobolectricTestRunner::class)
class FollowListViewModelTest {
    private val requested = mutableListOf<List<Any?>>()

    private lateinit var api: ApiService

    private fun repository(total: Long): VoteApiRepository {
        api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, args ->
            check(method.name == "listFollowedUsers") { method.name }
            requested += listOf(args[0], args[1])
            FollowedUsersResponseEntity(FollowedUsersEntity(emptyList(), PaginationEntity(perPage = 20, totalObjects = total)))
        } as ApiService
        return VoteApiRepository(api, 4)
    }

    @Test
    fun pagesCountUpToTheTotal() {
        val vm = FollowListViewModel(repository(45), userRepository = app.action.UserRepository(app.coroutines.AppCoroutineDispatchers(kotlinx.coroutines.Dispatchers.IO, kotlinx.coroutines.Dispatchers.Main), api))
        repeat(2) { FollowListViewModel.updatePagination(vm, PaginationEntity(perPage = 20, totalObjects = 45)) }
        assertTrue(vm.hasMore)
        FollowListViewModel.updatePagination(vm, PaginationEntity(perPage = 20, totalObjects = 45))
        assertFalse(vm.hasMore)
        assertSame(ContentState, vm.loadState.value)
        FollowListViewModel.updatePagination(vm, PaginationEntity(perPage = 20, totalObjects = 0))
        assertSame(EmptyState, vm.loadState.value)
    }

    @Test
    fun followedUsersPageIsFetchedForTheUser() = runBlocking {
        val vm = FollowListViewModel(repository(3), userRepository = app.action.UserRepository(app.coroutines.AppCoroutineDispatchers(kotlinx.coroutines.Dispatchers.IO, kotlinx.coroutines.Dispatchers.Main), api))
        PageLoadAction(vm, 77L, 0, 0).invoke()
        assertEquals(listOf<Any?>(77L, 0), requested.single())
        assertSame(ContentState, vm.loadState.value)
        assertFalse(vm.hasMore)
    }
}
