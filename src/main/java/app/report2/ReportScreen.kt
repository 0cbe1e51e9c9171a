/*
 * Builds a report form in Compose: a top bar with back and send actions over a scrolling column of
 * notice text, a single-choice list of reasons and a free-text description, both marked as
 * required. ReportScreen owns one remembered ReportState and passes its selectedIndex and
 * description down as plain values. Child callbacks write changes back into that state, so each
 * child composable is stateless. The send action reads the current index and text only at click
 * time, and state.isSendable decides whether it is enabled. Reasons are identified by their
 * position in reportType, so that list's order must match what the caller expects in onClickSend.
 */
package app.report2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bratetra.alrovio.R

@Composable
fun ReportScreen(
    reportType: List<String>,
    onClickBackButton: () -> Unit,
    onClickSend: (Int, String) -> Unit,
) {
    // remember keeps the same ReportState across recompositions of this screen. It is created once
    // per entry into composition, so leaving composition discards the chosen reason and the typed
    // text.
    val state = remember { ReportState() }
    Scaffold(
        topBar = {
            ReportTopBar(
                modifier = Modifier,
                backgroundColor = Color.White,
                sendEnabled = state.isSendable,
                onClickBackButton = onClickBackButton,
                onClickSend = { onClickSend(state.selectedIndex, state.description) },
            )
        },
        backgroundColor = Color.White,
    ) { paddingValues ->
        ReportContent(
            modifier = Modifier.padding(paddingValues),
            reportType = reportType,
            selectedReasonIndex = state.selectedIndex,
            description = state.description,
            onReasonSelected = { index ->
                state.selectedIndex = index
            },
            onDescriptionChange = {
                state.description = it
            },
        )
    }
}

@Composable
fun ReportContent(
    modifier: Modifier,
    reportType: List<String>,
    selectedReasonIndex: Int,
    description: String,
    onReasonSelected: (Int) -> Unit,
    onDescriptionChange: (String) -> Unit,
    scrollState: ScrollState = rememberScrollState(),
) {
    // The whole column scrolls as one, so the form can still be reached on short screens or with
    // the keyboard open. The description field has its own inner scroll state.
    Column(
        modifier = modifier.verticalScroll(scrollState),
    ) {
        // Sections are emitted top to bottom in this order: notice, reason heading, reason list,
        // description field.
        reportDescriptionTitle(
            padding = PaddingValues(
                start = dimensionResource(R.dimen.spacing),
                top = dimensionResource(R.dimen.spacing),
                end = dimensionResource(R.dimen.spacing),
            ),
        )
        reportReasonTitle(
            padding = PaddingValues(
                start = dimensionResource(R.dimen.spacing),
                top = dimensionResource(R.dimen.spacing),
                end = dimensionResource(R.dimen.spacing),
            ),
        )
        // Only top padding is given, so the radio rows span the full width, unlike the other
        // sections that share the start and end spacing.
        reportReasonList(
            padding = PaddingValues(
                top = dimensionResource(R.dimen.spacing_small),
            ),
            reportType = reportType,
            selectedReasonIndex = selectedReasonIndex,
            onReasonSelected = onReasonSelected,
        )
        // Positional PaddingValues arguments are start, top, end, bottom, so the field gets
        // spacing on all four sides.
        reportDescriptionField(
            padding = PaddingValues(
                dimensionResource(R.dimen.spacing),
                dimensionResource(R.dimen.spacing),
                dimensionResource(R.dimen.spacing),
                dimensionResource(R.dimen.spacing),
            ),
            description = description,
            onDescriptionChange = onDescriptionChange,
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun reportDescriptionField(
    modifier: Modifier = Modifier,
    padding: PaddingValues,
    description: String,
    onDescriptionChange: (String) -> Unit,
    scrollState: ScrollState = rememberScrollState(),
) {
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    // isFocused turns true while the editable field holds focus, because that field is given this
    // same interactionSource.
    val isFocused by interactionSource.collectIsFocusedAsState()
    val density = LocalDensity.current
    // The IME bottom inset is in pixels and is greater than zero only while the soft keyboard
    // takes space at the bottom.
    val isKeyboardOpen = WindowInsets.ime.getBottom(density) > 0
    // Keeps the field visible above the keyboard while it is being edited
    if (isKeyboardOpen && isFocused) {
        // The Unit key runs the scroll once each time the condition turns true. While it stays
        // true the effect is not restarted, and when the keyboard or focus goes away the effect
        // leaves composition and is cancelled.
        LaunchedEffect(Unit) {
            bringIntoViewRequester.bringIntoView()
        }
    }
    Column(
        modifier = modifier.fillMaxWidth().padding(padding),
    ) {
        Row(
            modifier = Modifier,
        ) {
            Text(
                text = stringResource(R.string.live_report_detail),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
            // A red asterisk marks the description as required; reportReasonTitle uses the same
            // marker.
            Text(
                text = "*",
                modifier = Modifier.padding(start = 4.dp),
                color = colorResource(R.color.abuse_attention),
                fontSize = 13.sp,
            )
        }
        Box(
            modifier = Modifier,
        ) {
            // Both stacked fields share this modifier so they have identical size, 120 dp tall
            // below the small top padding, and line up exactly.
            val fieldModifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .padding(top = dimensionResource(R.dimen.spacing_xsmall))
                .bringIntoViewRequester(bringIntoViewRequester)
            // Disabled field drawn underneath as the background of the editable one
            TextField(
                value = "",
                onValueChange = {},
                modifier = fieldModifier,
                enabled = false,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = colorResource(R.color.abuse_textField_background),
                    disabledIndicatorColor = Color.Transparent,
                ),
            )
            // Drawn last in the Box, this field sits on top. Its transparent background and
            // indicators let the disabled field's background show through.
            TextField(
                value = description,
                onValueChange = onDescriptionChange,
                modifier = fieldModifier.verticalScroll(scrollState),
                textStyle = TextStyle(fontSize = 13.sp),
                placeholder = {
                    Text(
                        text = stringResource(R.string.live_report_reason_alert),
                        fontSize = 13.sp,
                    )
                },
                interactionSource = interactionSource,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
            )
        }
    }
}

@Composable
fun reportReasonItem(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(0.dp),
    index: Int,
    reasonText: String,
    isSelected: Boolean,
    onReasonSelected: (Int) -> Unit,
) {
    // selectable on the whole row lets a tap on the label select the reason as well as a tap on
    // the radio button; both report the same index.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(padding)
            .selectable(
                selected = isSelected,
                onClick = { onReasonSelected(index) },
            ),
    ) {
        RadioButton(
            selected = isSelected,
            onClick = { onReasonSelected(index) },
        )
        Text(
            text = reasonText,
            modifier = Modifier.align(Alignment.CenterVertically),
            fontSize = 13.sp,
        )
    }
}

@Composable
fun reportReasonTitle(
    modifier: Modifier = Modifier,
    padding: PaddingValues,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(padding),
    ) {
        Text(
            text = stringResource(R.string.live_report_reason),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = "*",
            modifier = Modifier.padding(start = 4.dp),
            color = colorResource(R.color.abuse_attention),
            fontSize = 13.sp,
        )
    }
}

@Composable
fun reportReasonList(
    modifier: Modifier = Modifier,
    padding: PaddingValues,
    reportType: List<String>,
    selectedReasonIndex: Int,
    onReasonSelected: (Int) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(padding),
    ) {
        // Each row is selected only when its position equals selectedReasonIndex, so at most one
        // is marked. An index outside the list marks none, and an empty list draws no rows.
        reportType.forEachIndexed { index, reasonText ->
            reportReasonItem(
                index = index,
                reasonText = reasonText,
                isSelected = index == selectedReasonIndex,
                onReasonSelected = onReasonSelected,
            )
        }
    }
}

@Composable
fun reportDescriptionTitle(
    modifier: Modifier = Modifier,
    padding: PaddingValues,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(padding),
    ) {
        Text(
            text = stringResource(R.string.live_report_description),
            fontSize = 15.sp,
        )
        // Secondary notice line in the attention color, set below the heading by the extra-small
        // spacing.
        Text(
            text = stringResource(R.string.live_report_alert),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_xsmall)),
            color = colorResource(R.color.abuse_attention),
            fontSize = 11.sp,
        )
    }
}

@Composable
fun ReportTopBar(
    modifier: Modifier,
    backgroundColor: Color,
    sendEnabled: Boolean,
    onClickBackButton: () -> Unit,
    onClickSend: () -> Unit,
) {
    // Stateless bar: the caller supplies the color, the enabled flag and both actions.
    TopAppBar(
        title = {
            Text(text = stringResource(R.string.live_report_title))
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onClickBackButton) {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = null,
                )
            }
        },
        actions = {
            TextButton(
                onClick = onClickSend,
                enabled = sendEnabled,
            ) {
                Text(text = stringResource(R.string.live_send))
            }
        },
        backgroundColor = backgroundColor,
    )
}
