/*
 * A single function object that runs one of many unrelated callbacks, chosen by the reason code it
 * is built with. The two constructor values and the value it is invoked with get a different cast
 * in each branch, so a value of the wrong type throws ClassCastException. Some branches rebuild
 * lists (follow feed paging, blocked users), some apply TypedArray colors to views, some bind and
 * run workspec UPDATE statements, and some pass a connection on to another object. invoke returns
 * Unit unless a branch returns earlier.
 */
package questiondetail

import android.content.Context
import android.content.res.TypedArray
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.billing.ReceiptRepository
import app.binding.TabPagerBase
import app.core.MultiTaskCoroutine
import app.data.DataComponent
import app.follow.EndlessScrollListener
import app.follow.FeedViewModel
import app.follow.FollowListFragment
import app.live.follow.FollowItem
import app.live.follow.FollowLoadingItem
import app.json.JsonProvider
import app.profile2.ErrorHost
import app.profile2.ProfileListener
import app.questiondetail.DummyAnswer
import app.questionoption.QuestionOptionFragment
import app.search.SearchRequest
import app.state.LoadStatus
import util.ViewUtils
import app.viewmodel2.CoinFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.FollowEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.UserCoinEntity
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import app.password.BlockUsersFragment
import com.bratetra.alrovio.ui.setting.account.BlockUsersRecyclerAdapter
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

class MultiActionCallback : (Any?) -> Any? {
    /**
     * arg1 and arg2 are fixed when the object is built, and invoke reads them according to reason.
     */
    val arg1 : Any?
    val arg2 : Any?
    val reason: Int

    constructor(arg1: Any?, arg2: Any?, reason: Int) {
        this.arg1 = arg1
        this.arg2 = arg2
        this.reason = reason
    }


    override fun invoke(arg: Any?): Any? {

        when(reason) {
            0 -> {
                // The nullable cast lets arg2 be null. The built answer item is added with status
                // LoadStatus.ERROR.
                val questionId = arg2 as Long?
                val answer = arg as DummyAnswer
                (arg1 as QuestionDetailState).presenter.addAnswer(QuestionDetailState.buildAnswerItem(answer.answer, answer.type, answer.languageId, questionId), LoadStatus.ERROR)
            }

            1 -> {
                val cache = arg1 as nt.h_2
                val editor = arg2 as c1.x0_2
                arg as IOException
                // The call is made while holding the cache object's monitor, so it can't
                // interleave with other code that synchronizes on the same cache.
                synchronized(cache) {
                    editor.f()
                }
            }

            2 -> {
                val feedViewModel = arg1 as FeedViewModel
                val endlessScrollListener = arg2 as EndlessScrollListener
                val followEntities = arg as List<FollowEntity>
                // The trailing loading row is removed before the new rows are appended, so it
                // never ends up between rows. For example, [A, B, Loading] plus C and D gives [A,
                // B, C, D, Loading] if hasMore, or [A, B, C, D] if not.
                if (feedViewModel.items.lastOrNull() is FollowLoadingItem) {
                    feedViewModel.items.removeAt(feedViewModel.items.lastIndex)
                }
                for (followEntity in followEntities) {
                    feedViewModel.items.add(FollowItem(followEntity, feedViewModel.userId, feedViewModel.itemMode))
                }
                // An empty list stays empty, so it never shows a lone loading row.
                if (feedViewModel.items.isNotEmpty() && feedViewModel.getListViewModel().hasMore) {
                    feedViewModel.items.add(FollowLoadingItem())
                }
                feedViewModel.adapter.setItems(feedViewModel.items)
                // The flag is cleared only after the adapter has the new items, which lets the
                // scroll listener request the next page.
                endlessScrollListener.loadTriggered = false
            }

            3 -> {
                val scope = arg1 as CoroutineScope
                val receiptRepository = arg2 as ReceiptRepository
                val productList = arg as List<*>
                // The coroutine starts in the given scope, and this branch returns at once without
                // waiting for it.
                scope.launch {
                    MultiTaskCoroutine(receiptRepository, productList)
                }
            }

            4 -> {
                val libsColors = arg1 as rq.c_2
                val context = arg2 as Context
                val ta = arg as TypedArray
                // The indices are positions in the TypedArray passed in. getColor returns its
                // default when that position is unset, so the divider falls back to the theme
                // attribute and then to the resource color.
                libsColors.I.setTextColor(ta.getColorStateList(3))
                libsColors.N.setTextColor(ta.getColorStateList(2))
                libsColors.P.setTextColor(ta.getColorStateList(2))
                libsColors.O.setBackgroundColor(ta.getColor(1, android.support.v4.media.session.b_2.s(context, R.attr.aboutLibrariesDescriptionDivider, ContextCompat.getColor(context, R.color.about_libraries_dividerLight_openSource))))
                libsColors.K.setTextColor(ta.getColorStateList(7))
                libsColors.L.setTextColor(ta.getColorStateList(7))
                libsColors.M.setTextColor(ta.getColorStateList(7))
            }

            5 -> {
                val libsColors = arg1 as rq.g_2
                val context = arg2 as Context
                val ta = arg as TypedArray
                libsColors.H.setCardBackgroundColor(ta.getColor(0, android.support.v4.media.session.b_2.s(context, R.attr.aboutLibrariesCardBackground, ContextCompat.getColor(context, R.color.about_libraries_card))))
                // The ripple color is read only after the card background has been set just above.
                libsColors.I = libsColors.H.rippleColor
                libsColors.K.setTextColor(ta.getColorStateList(6))
                libsColors.L.setTextColor(ta.getColorStateList(5))
                libsColors.M.setBackgroundColor(ta.getColor(4, android.support.v4.media.session.b_2.s(context, R.attr.aboutLibrariesOpenSourceDivider, ContextCompat.getColor(context, R.color.about_libraries_dividerLight_openSource))))
                libsColors.N.setTextColor(ta.getColorStateList(5))
                libsColors.O.setBackgroundColor(ta.getColor(4, android.support.v4.media.session.b_2.s(context, R.attr.aboutLibrariesOpenSourceDivider, ContextCompat.getColor(context, R.color.about_libraries_dividerLight_openSource))))
                libsColors.P.setTextColor(ta.getColorStateList(5))
                libsColors.Q.setTextColor(ta.getColorStateList(5))
            }

            6 -> {
                val questionOptionFragment = arg1 as QuestionOptionFragment
                val user = arg2 as QuestionEntity
                val s = arg as ra.c0_2
                // the state at ordinal 2 carries the result data
                if (s.b.ordinal == 2) {
                    // A missing "result_data" entry returns right away, which also skips the
                    // updateQuestion call below.
                    val oils = s.d.d("result_data") ?: return Unit
                    val serializer = JsonProvider.serializer()
                    // The JSON is decoded into a ProfileEntity and handed to a coroutine running
                    // in the view model's scope.
                    val userEntity = serializer.fromJson(ProfileEntity::class.java, oils) as ProfileEntity
                    val viewModel = questionOptionFragment.viewModel
                    viewModel.launch {
                        MultiTaskCoroutine(viewModel, userEntity)
                    }
                }
                // This check is separate from the ordinal test above, so it runs for every state
                // for which a() is true.
                if (s.b.a()) {
                    questionOptionFragment.updateQuestion(user)
                }
            }

            7 -> {
                val layoutWebview2 = arg1 as TabPagerBase
                val coinFragment = arg2 as CoinFragment
                val userCoinEntity = arg as UserCoinEntity
                // With totalCoins 120, paidCoins 100 and freeCoins 20, the texts become "120" and
                // "<paid label> : 100 / <free label> : 20".
                layoutWebview2.totalCoinsText.text = userCoinEntity.totalCoins.toString()
                layoutWebview2.coinBreakdownText.text = coinFragment.getString(R.string.coinHistory_label_coinBreakdown_detailPaid) + " : " + userCoinEntity.paidCoins + " / " + coinFragment.getString(R.string.coinHistory_label_coinBreakdown_detailFree) + " : " + userCoinEntity.freeCoins
                ViewUtils.show(layoutWebview2.coinContentsGroup)
            }

            8 ->{
                val start = arg1 as Ref.IntRef
                val end = arg2 as Ref.IntRef
                val matchResult = arg as MatchResult
                // -1 means no match yet, so start keeps the first match's start while end is
                // overwritten each time. Matches at 2..4 and 9..10 give start 2 and end 11.
                if (start.element == -1) {
                    start.element = matchResult.range.first
                }
                end.element = matchResult.range.last + 1
                // This branch returns an empty string rather than Unit.
                return ""
            }

            9 -> {
                val ch = arg1 as Job
                val inner = arg2 as ProducerScope<Any?>
                val constraintsState = arg as va.c_2
                // The job is cancelled before the value is offered. trySend doesn't suspend and
                // its result is ignored, so a full or closed channel doesn't receive the value.
                ch.cancel()
                inner.trySend(constraintsState)
            }
            10 -> {
                val dataComponent = arg1 as DataComponent
                val searchRequest = arg2 as SearchRequest
                val connection = arg as u9.a_2
                // Like branches 14 to 17, 20 and 21, this passes the invoked connection first and
                // arg2 second.
                dataComponent.insertAdapter.D(connection, searchRequest)
            }
            11 -> {
                val customFunc = arg1 as () -> Unit
                val canExtraClose = arg2 as (() -> Boolean)?
                val result = arg as ProfileListener
                // customFunc always runs first. close then happens when canExtraClose is null or
                // returns true; false leaves it open.
                customFunc.invoke()
                if (canExtraClose != null){
                    if(canExtraClose.invoke()){
                        result.close()
                    }
                } else {
                    result.close()
                }
            }
            12 -> {
                val checkedDifferenceAnimationState = arg1 as c1.t2_2
                val progressAnimationState = arg2 as c1.t2_2
                val drawScope = arg as b2.d_2
                val trackWidthPx = drawScope.V(y0.v0_2.f)
                val start = (checkedDifferenceAnimationState.value as z1.q_2).a
                val radius = drawScope.V(y0.v0_2.d)
                // Half the track width is taken off each radius; a track of 8 px and a radius of
                // 20 px draw at 16 px.
                val diameterOffset = trackWidthPx / 2
                val intrinsicSize = b2.g_2(trackWidthPx, 0.0f, 0, 0, 30)

                b2.d_2.E(drawScope, start, radius - diameterOffset, 0L, intrinsicSize, 108)

                // The second draw happens only when the progress value compares greater than 0.
                if (v3.f_2.a((progressAnimationState.value as v3.f_2).c, 0f) > 0) {
                    b2.d_2.E(drawScope, (checkedDifferenceAnimationState.value as z1.q_2).a, drawScope.V((progressAnimationState.value as v3.f_2).c) - diameterOffset, 0L, b2.f_2.b, 108)
                }
            }
            13 -> {
                val holder = arg1 as y0.l0_2
                val stateValue = arg2 as h0.w_2
                val prev = arg as h0.h1_2
                (holder.a as c1.q2_2).value = h0.s_2(stateValue, prev)
            }

            14 -> {
                val connection = arg1 as za.c_2
                val stringsForRawSql = arg2 as za.a_2
                val statement = arg as u9.a_2
                connection.b.D(statement, stringsForRawSql)
            }
            15 -> {
                val onEachPragmaKey = arg1 as za.e_2
                val bindPragmaKey = arg2 as za.d_2
                val info = arg as u9.a_2
                onEachPragmaKey.b.D(info, bindPragmaKey)
            }
            16 -> {
                val insertInternalSql = arg1 as za.i_2
                val columnsForInsertSql = arg2 as za.g_2
                val createInsertSql = arg as u9.a_2
                insertInternalSql.b.D(createInsertSql, columnsForInsertSql)
            }
            17 -> {
                val insertSql = arg1 as za.l_2
                val workName = arg2 as za.k_2
                val createInsertSql = arg as u9.a_2
                insertSql.b.D(createInsertSql, workName)
            }
            18 -> {
                val state = arg1 as ra.b0_2
                val id = arg2 as String
                val info = arg as u9.a_2
                // state is bound as a long at index 1 and id at index 2. finally closes the
                // statement even if executing it throws. This branch returns the follow-up call's
                // result instead of Unit.
                val _stmt = info.p0("UPDATE workspec SET state=? WHERE id=?")
                try {
                    var _argIndex = 1
                    _stmt.b(_argIndex, ea.a_2.K(state).toLong())
                    _argIndex = 2
                    _stmt.u(_argIndex, id)
                    _stmt.i0()
                    val _result = uf.t1_2.z(info)
                    return@invoke _result
                } finally {
                    _stmt.close()
                }

            }

            19 -> {
                val output = arg1 as ra.g_2
                val id = arg2 as String
                val connection = arg as u9.a_2
                // Same binding pattern as branch 18, but the converted output goes to index 1 and
                // the branch ends with Unit.
                val _stmt = connection.p0("UPDATE workspec SET output=? WHERE id=?")
                try {
                    var _argIndex = 1
                    val _tmp = ra.d0_2.i0(output)
                    _stmt.c(_argIndex, _tmp)
                    _argIndex = 2
                    _stmt.u(_argIndex, id)
                    _stmt.i0()
                } finally {
                    _stmt.close()
                }
            }

            20 -> {
                val insertSql = arg1 as za.t_2
                val columnsForInsertSql = arg2 as za.p_2
                val createInsertSql = arg as u9.a_2
                insertSql.b.D(createInsertSql, columnsForInsertSql)
            }

            21 -> {
                val onTransact = arg1 as za.v_2
                val info = arg2 as za.u_2
                val connection = arg as u9.a_2
                onTransact.b.D(connection, info)
            }

            22 -> {
                val result1 = arg1 as FollowListFragment
                val result4 = arg2 as ProfileEntity
                arg as UserPrefEntity
                // Only the profile from arg2 is applied; the invoked value is only checked by the
                // cast.
                result1.updateProfile(result4)
            }

            23 -> {
                val abort = arg1 as Ref.BooleanRef
                val stopUpdateCase = arg2 as ErrorHost
                arg as UserPrefEntity
                // onUpdate runs only while the flag is set; a null updateCallback at that moment
                // throws NullPointerException.
                if (abort.element) {
                    stopUpdateCase.controller().updateCallback!!.onUpdate()
                }
            }
            else -> {
                val block = arg1 as BlockUsersFragment
                val list = arg2 as RecyclerView
                val result = arg as ra.c0_2
                // the state at ordinal 2 carries the unblocked user's id
                when (result.b.ordinal) {
                    2 -> {
                        // A missing "userId" reads as 0L. When no user matches, firstOrNull gives
                        // null, remove then changes nothing, and the refresh call and message
                        // still run.
                        val userId = result.d.c("userId", 0L)
                        val listBlockedUsers = block.binding.blockUsersList.adapter as BlockUsersRecyclerAdapter
                        val blockedUser = listBlockedUsers.users.firstOrNull {
                            it.id == userId
                        }
                        (listBlockedUsers.users as MutableCollection<UserEntity?>).remove(blockedUser)
                        listBlockedUsers.n()
                        android.support.v4.media.session.b_2.O(R.string.flash_messages_unblocked_user, list.context)
                    }

                    else -> {
                    }
                }
            }

        }

        // Every branch without its own return ends here with Unit.
        return Unit
    }


}
