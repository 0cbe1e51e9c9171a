/*
 * Handles clicks for many unrelated widgets with one listener. The constructor's kind picks a
 * branch, and target is cast to the type that branch expects, so a mismatched pair throws
 * ClassCastException on the first click. The branches cover menu items, toolbar, dialog and tab
 * clicks, date input and track selection toggles, and outside-touch cancel. Any other kind handles
 * an activity feed row: it logs an event, schedules a read request off the main thread and opens a
 * screen chosen from the activity's resolved action.
 */
package app.ui.listener

import android.content.Intent
import android.os.Message
import android.view.View
import android.widget.CheckedTextView
import androidx.appcompat.widget.Toolbar
import androidx.media3.ui.TrackSelectionView
import com.google.android.material.datepicker.k_2
import com.google.android.material.internal.NavigationMenuItemView
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import com.bratetra.alrovio.util.customView.SlidingTabLayout
import action.ClickAction
import actions.IndexedAction
import activitylist.ActivityActionMapping
import activitylist.ActivityTabType
import activitylist.QuickPointCallback
import activitytype.SpacingConfig
import alert.DialogController
import analytics.EventLogger
import app.activity.ActivityRowItem
import app.playback.TaskHolder
import app.rx.SchedulerSuppliers
import appcontext.AppContextHolder
import billing.ToastHelper
import collect.FixedList
import dialog.TouchDismissDialog
import executors.ViewUtils
import feed.ActivityViewHolder
import java.util.Objects
import mainthread.MainThreadScheduler
import media.TrackOverride
import navbar.NavItemView
import navbar.NavMenuView
import plugins.ResourceColor
import profile.ProfileIntents
import quickpoint.GestureTarget
import rxdisposables.DisposableSlots
import rxdisposables.ObserverSubscription
import rxobservers.MapObserver
import rxops.DelayedSubscriber
import rxops.EmptyCompletable
import track.TrackTag
import tracking.ActivityOpenedEvent

class SwitchClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Values 0 to 8 have their own branches, and kind 1 just calls perform() on a ClickAction
        // target. Any other value, including a negative one, goes to the activity row handler.
        when (kind) {
            // -------------------------------------------------------------------
            // case 0: NavigationMenuView 메뉴아이템 클릭
            // -------------------------------------------------------------------
            0 -> {
                val item = v as NavigationMenuItemView
                val gestureTarget: ConstantFunction0 = target as ConstantFunction0

                // 어댑터 갱신 일시 중지
                val sender = gestureTarget.menuAdapter
                // The adapter's updateSuspended flag stays true while the item action runs and the
                // check is set, and it is cleared before updateMenuView. A null adapter skips both
                // writes.
                if (sender != null) {
                    sender.updateSuspended = true
                }

                // 메뉴아이템 동작 수행
                val pos = gestureTarget.menu
                val itemData = item.itemData
                val performed = pos.performItemAction(itemData, gestureTarget, 0)

                // 체크동작 처리
                var handled = false
                // Unlike kind 5, a checkable item is checked here only when performItemAction
                // returned true. An item that isn't checkable, or a false result, leaves handled
                // false and skips the view update.
                if (itemData != null && itemData.isCheckable && performed) {
                    gestureTarget.menuAdapter!!.setCheckedItem(itemData)
                    handled = true
                }

                val sender2 = gestureTarget.menuAdapter
                if (sender2 != null) {
                    sender2.updateSuspended = false
                }

                if (handled) {
                    gestureTarget.updateMenuView(false)
                }
            }

            // -------------------------------------------------------------------
            // case 1: 등록된 동작 실행
            // -------------------------------------------------------------------
            1 -> {
                (target as ClickAction).perform()
            }

            // -------------------------------------------------------------------
            // case 2: Toolbar의 확장된 액션뷰 접기
            // -------------------------------------------------------------------
            2 -> {
                val toolbar: Toolbar = target as Toolbar
                // c0 and e may be null, and the safe calls make such a click do nothing.
                val expandedPresenter = toolbar.c0
                val invokeItem = expandedPresenter?.e

                invokeItem?.collapseActionView()
            }

            // -------------------------------------------------------------------
            // case 3: 달력 선택 모드 전환
            // -------------------------------------------------------------------
            3 -> {
                val dateInputButton: k_2<*> = target as k_2<*>

                // 선택 모드 변경
                val curInputMode = dateInputButton.r

                // Only the values 2 and 1 are swapped: 2 leads to r0(1) and 1 leads to r0(2). Any
                // other value of r is left alone, yet s0 still runs with the current view.
                when (curInputMode) {
                    2 -> {
                        dateInputButton.r0(1)
                    }
                    1 -> {
                        dateInputButton.r0(2)
                    }
                }

                // 뷰 갱신
                dateInputButton.s0(dateInputButton.view)
            }

            // -------------------------------------------------------------------
            // case 4: 트랙 선택 뷰 항목 클릭
            // -------------------------------------------------------------------
            4 -> {
                val selectionView = target as TrackSelectionView
                // t is used as a map from media group to TrackOverride. Every path below edits it,
                // and a() runs at the end whichever path was taken.
                val overridesList = selectionView.t

                // Clicks on p and q both drop every override and differ only in the y value they
                // store. Any other view is treated as a track row whose tag must be a TrackTag,
                // and y is cleared.
                if (v === selectionView.p) {
                    selectionView.y = true
                    overridesList.clear()
                } else if (v === selectionView.q) {
                    selectionView.y = false
                    overridesList.clear()
                } else {
                    // 트랙 항목 클릭
                    selectionView.y = false
                    val result = v.tag as TrackTag
                    val groupInfo = result.groupInfo
                    val mediaGroup = groupInfo.mediaGroup
                    val reqTrackIdx = result.trackIndex
                    val groupOverride = overridesList[mediaGroup]

                    if (groupOverride == null) {
                        // The first track picked in a new group replaces every other group's
                        // override unless v is true.
                        if (!selectionView.v && !overridesList.isEmpty()) {
                            overridesList.clear()
                        }
                        overridesList[mediaGroup] = TrackOverride(mediaGroup, FixedList.single(reqTrackIdx))
                    } else {
                        val tracks = groupOverride.trackIndices
                        val newTracks = ArrayList(tracks)
                        val isCheckedTrack = (v as CheckedTextView).isChecked
                        // hasTypeOverride needs both u and adaptive support in the group.
                        // trackOverrideEnabled also allows removal when v is true and s has more
                        // than one entry.
                        val hasTypeOverride =
                            selectionView.u && groupInfo.adaptiveSupported
                        val trackOverrideEnabled = hasTypeOverride ||
                                selectionView.v && selectionView.s.size > 1

                        // A checked track is removed only when removal is enabled; otherwise
                        // nothing changes. For example, with override [0, 2], clicking checked 2
                        // leaves [0], and then clicking checked 0 removes the group's entry.
                        if (isCheckedTrack && trackOverrideEnabled) {
                            newTracks.remove(reqTrackIdx)

                            if (newTracks.isEmpty()) {
                                overridesList.remove(mediaGroup)
                            } else {
                                overridesList[mediaGroup] =
                                    TrackOverride(mediaGroup, newTracks)
                            }
                        } else if (!isCheckedTrack) {
                            // An unchecked track is added when hasTypeOverride holds, so [0] plus
                            // 3 gives [0, 3]. Otherwise it replaces the list, so [0] becomes [3].
                            if (hasTypeOverride) {
                                newTracks.add(reqTrackIdx)

                                overridesList[mediaGroup] =
                                    TrackOverride(mediaGroup, newTracks)
                            } else {
                                overridesList[mediaGroup] =
                                    TrackOverride(mediaGroup, FixedList.single(reqTrackIdx))
                            }
                        }
                    }
                }

                //트랙선택 뷰 반영
                selectionView.a()
            }

            // -------------------------------------------------------------------
            // case 5: 내비게이션 메뉴아이템 클릭
            // -------------------------------------------------------------------
            5 -> {
                val item = v as NavItemView
                val menuItem = item.itemData

                val navView = target as NavMenuView
                val pos = navView.menuHolder
                val presenter = navView.presenter
                val isHandled = pos.menu.performItemAction(menuItem, presenter, 0)

                // A checkable item is checked when the action was not handled or the item is
                // already checked. An unhandled click on an unchecked item still checks it, but a
                // handled one does not.
                if (menuItem != null && menuItem.isCheckable && (!isHandled || menuItem.isChecked)) {
                    navView.setCheckedItem(menuItem)
                }
            }

            // -------------------------------------------------------------------
            // case 6: SlidingTabLayout 탭버튼 클릭
            // -------------------------------------------------------------------
            6 -> {
                val tabLayout = target as SlidingTabLayout
                val childCount = tabLayout.tabStrip.childCount
                var i = 0
                // This searches the strip's children for the clicked view, and its index becomes
                // the pager page, so the third child selects page 2. A view not in the strip
                // changes nothing.
                while (i < childCount) {
                    if (v === tabLayout.tabStrip.getChildAt(i)) {
                        val viewPager = tabLayout.viewPager
                        viewPager!!.currentItem = i
                        break
                    }
                    i++
                }
            }

            // -------------------------------------------------------------------
            // case 7: 다이얼로그 버튼 클릭
            // -------------------------------------------------------------------
            7 -> {
                // Whichever button matched, and even if none did, the handler then gets what 1
                // with the dialog as obj.
                val holder = target as DialogController
                var msg: Message? = null    // 첫 번째 버튼이 눌려진 경우
                val clickMsg = holder.firstMessage
                // A button sends a message only when its message is set. A first-button click with
                // no first message matches none of the later checks, so no button message goes
                // out.
                if (v === holder.firstButton && clickMsg != null) {
                    // Message.obtain copies the stored message, so the stored one can be reused on
                    // later clicks.
                    msg = Message.obtain(clickMsg)
                } else {
                    val clickMsg2 = holder.secondMessage   // 두 번째 버튼이 눌려진 경우
                    if (v === holder.secondButton && clickMsg2 != null) {
                        msg = Message.obtain(clickMsg2)
                    } else if (v === holder.thirdButton) {  // 세 번째 버튼이 눌려진 경우
                        val clickMsg3 = holder.thirdMessage
                        if (clickMsg3 != null) {
                            msg = Message.obtain(clickMsg3)
                        }
                    }
                }

                // 버튼 클릭 알림 전송
                msg?.sendToTarget()

                // 핸들러에 알림 전송
                holder.handler.obtainMessage(1, holder.dialog).sendToTarget()
            }

            // -------------------------------------------------------------------
            // case 8: 다이얼로그 바깥 영역 클릭 시 취소
            // -------------------------------------------------------------------
            8 -> {
                val customDialog = target as TouchDismissDialog
                val isActivated =
                    customDialog.cancelable && customDialog.isShowing

                if (isActivated) {
                    // windowCloseOnTouchOutside is read from the theme once and cached on the
                    // dialog. A theme without the attribute gives the default true, so such a
                    // dialog cancels on an outside click.
                    if (!customDialog.closeOnTouchOutsideResolved) {
                        val attrs = customDialog.context
                            .obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                        customDialog.closeOnTouchOutside =
                            attrs.getBoolean(0, true)
                        attrs.recycle()
                        customDialog.closeOnTouchOutsideResolved = true
                    }
                    if (customDialog.closeOnTouchOutside) {
                        customDialog.cancel()
                    }
                }
            }

            // -------------------------------------------------------------------
            // case 9: 활동 항목 클릭 시 화면이동 처리
            // -------------------------------------------------------------------
            else -> {
                // target must be an ActivityViewHolder here. Nothing happens when there is no
                // adapter, when currentPosition() is -1, or when the bound item isn't an
                // ActivityRowItem.
                val viewHolder = target as ActivityViewHolder

                val adapter = viewHolder.activityAdapter
                if (adapter != null) {
                    val idx = viewHolder.currentPosition()
                    if (idx != -1) {
                        val rowItem = viewHolder.boundItem
                        val fragment = adapter.fragment

                        if (rowItem is ActivityRowItem) {
                            val presenter = fragment.presenter
                            val user = UserPref.currentUser
                            val activity = rowItem.userActivity
                            val type = fragment.activityType
                            val view = presenter.view
                            val actionName = activity.payload.activityType
                            val point = activity.payload.typePoint
                            // The action is resolved from the payload's activityType and
                            // typePoint; when nothing resolves, the event is still logged, with
                            // "unknown".
                            val activityAction = SpacingConfig.resolve(actionName, point)
                            val qidValue =
                                if (activityAction != null) activityAction.toString() else "unknown"

                            // 활동 클릭 이벤트 기록
                            val eventPayload = ActivityOpenedEvent.Payload(qidValue)
                            EventLogger.log(ActivityOpenedEvent(eventPayload))

                            val readFlag = activity.readFlag
                            // isUnread is read before readFlag changes below and treats null like
                            // 0.
                            val isUnread = (readFlag ?: 0L) == 0L

                            // 읽지 않은 활동이면 읽음 처리 요청
                            val useCase = presenter.useCase
                            val currentFlag = activity.readFlag
                            // Only a flag of exactly 0 sends a request: the flag is set to 1
                            // locally, then markActivityRead gets the id, or 0 if the id is null.
                            // So flag 0 gives unread and a request, null gives unread and no
                            // request, and 1 gives neither.
                            val openActivityCompletable = if (currentFlag == null || currentFlag != 0L) {
                                EmptyCompletable.instance
                            } else {
                                activity.readFlag = 1L
                                val apiClient = useCase.apiClient
                                val id = activity.id
                                apiClient.markActivityRead(id ?: 0L).ignoreElements()
                            }

                            // The request is subscribed on SchedulerSuppliers.SINGLE, and its
                            // result is delivered on the main thread scheduler.
                            val ioScheduler = SchedulerSuppliers.SINGLE
                            Objects.requireNonNull(
                                ioScheduler,
                                "scheduler is null"
                            )
                            val mainScheduler = MainThreadScheduler.get()
                            // IndexedAction handles completion and TaskHolder handles errors;
                            // MapObserver joins them into one observer.
                            val onComplete = IndexedAction(presenter, type, 12)
                            val onError = TaskHolder(activity, 2)
                            val resultObserver = MapObserver(onError, onComplete, 0)
                            try {
                                // resultObserver receives results through delayedObserver on the
                                // main scheduler. subscribeObserver holds the completable and is
                                // the Runnable given to the single scheduler.
                                val delayedObserver =
                                    DelayedSubscriber(resultObserver, mainScheduler)
                                try {
                                    val subscribeObserver =
                                        DelayedSubscriber(delayedObserver, openActivityCompletable)
                                    // onSubscribe runs before scheduling, and the handle that
                                    // scheduleDirect returns is then stored in subscribeObserver's
                                    // task through DisposableSlots.replace.
                                    delayedObserver.onSubscribe(subscribeObserver)
                                    val scheduled = ioScheduler.scheduleDirect(subscribeObserver)
                                    val task = subscribeObserver.task as ObserverSubscription
                                    DisposableSlots.replace(task, scheduled)
                                } catch (th: NullPointerException) {
                                    throw th
                                } catch (th: Throwable) {
                                    ViewUtils.rethrowIfFatal(th)
                                    ResourceColor.onError(th)
                                    val th2 =
                                        NullPointerException("Actually not, but can't pass out an exception otherwise...")
                                    th2.initCause(th)
                                    throw th2
                                }
                            } catch (th: NullPointerException) {
                                throw th
                            } catch (th: Throwable) {
                                ViewUtils.rethrowIfFatal(th)
                                ResourceColor.onError(th)
                                val th2 =
                                    NullPointerException("Actually not, but can't pass out an exception otherwise...")
                                th2.initCause(th)
                                throw th2
                            }

                            // Navigation doesn't wait for the read request, and isUnread still
                            // holds the value from before the change.
                            val nameRef: String? = activity.actionUserName
                            // The action is resolved again from the same payload fields. A null
                            // result, or a mapped value outside 1 to 11, ends the click without
                            // navigation.
                            val activityActionType = SpacingConfig.resolve(
                                activity.payload.activityType,
                                activity.payload.typePoint
                            )
                            if (activityActionType != null) {
                                when (ActivityActionMapping.switchMap[activityActionType.ordinal]) {
                                    1 -> {
                                        // Value 1 only navigates in the ALROVIO tab. Other tabs
                                        // ignore the click without a message.
                                        if (type === ActivityTabType.ALROVIO) {
                                            // This is the same check as for values 2 to 8: the
                                            // question opens only when the actor isn't "Deleted
                                            // user" and the payload has an id; otherwise a toast
                                            // says the question doesn't exist.
                                            val isQuestionFound =
                                                (nameRef != "Deleted user" && activity.payload.id != null)
                                            if (isQuestionFound) {
                                                view.openQuestionDetail(activity, activityActionType, isUnread)
                                            } else {
                                                ToastHelper.showMessage(
                                                    view,
                                                    R.string.error_question_notExist_message
                                                )
                                            }
                                        }
                                    }
                                    2, 3, 4, 5, 6, 7, 8 -> {
                                        if (nameRef != "Deleted user" && activity.payload.id != null) {
                                            view.openQuestionDetail(activity, activityActionType, isUnread)
                                        } else {
                                            ToastHelper.showMessage(
                                                view,
                                                R.string.error_question_notExist_message
                                            )
                                        }
                                    }
                                    9 -> {
                                        // Value 9 opens question detail without the deleted-user
                                        // or id check.
                                        view.openQuestionDetail(activity, activityActionType, isUnread)
                                    }
                                    10 -> {
                                        //퀵포인트 관련 설명 화면
                                        val context = view.requireContext()
                                        val quickPoint = activity.payload.quickPoint
                                        // This opens QuestionDetailActivity with the action
                                        // "quick_point", the payload's quickPoint, a
                                        // QuestionEntity built from the activity, and the
                                        // isQuickPointDescribed value from its preferences file,
                                        // which is false when missing.
                                        val intent = Intent(context, QuestionDetailActivity::class.java)
                                        val entity = QuestionEntity.fromActivity(activity)
                                        intent.action = "quick_point"
                                        intent.putExtra("hasQuickPoint", quickPoint)
                                        intent.putExtra(
                                            "isQuickPointDescribed",
                                            AppContextHolder.application().applicationContext
                                                .getSharedPreferences("pref_quick_point_described", 0)
                                                .getBoolean("isQuickPointDescribed", false)
                                        )
                                        intent.putExtra("question", entity)
                                        view.startActivity(intent)
                                    }
                                    11 -> {
                                        // 사용자 레벨이 낮으면 프로필 화면, 아니면 퀵포인트 다이얼로그
                                        if (user.quickPointLevel < activity.payload.quickPointLevel) {
                                            // Only a strictly lower level opens the current user's
                                            // profile: level 2 against a required 3 opens it,
                                            // while 3 against 3 shows the dialog.
                                            view.startActivity(ProfileIntents.createIntent(user.id))
                                        } else {
                                            val quickPointDialog = GestureTarget()
                                            val parentFragmentManager = view.parentFragmentManager
                                            // The dialog is shown on the view's parent fragment
                                            // manager with the required level and a
                                            // QuickPointCallback bound to the view and user.
                                            quickPointDialog.show(
                                                parentFragmentManager,
                                                activity.payload.quickPointLevel,
                                                QuickPointCallback(view, user, 0)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
