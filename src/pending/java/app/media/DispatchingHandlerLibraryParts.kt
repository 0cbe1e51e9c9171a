// Library parts of app.media.DispatchingHandler, moved here as they stood (this file stays out of
// the build). The shrinker merged into DispatchingHandler the app's small consumers with library
// internals: Compose animation specs and snapshot observers, ExoPlayer's Matroska extractor element
// handlers and track-name provider, Lottie's network cache, AppCompat/Material menu callbacks,
// ContentInfoCompat, AccessibilityNodeProvider, OneSignal's language provider and rx's
// Notification wrapper. No own file constructs those kinds or calls those members (own callers
// construct only DispatchingHandler(target, kind) with kind 8; other own files only name the type), so
// the class in DispatchingHandler.kt keeps that constructor and the consumer's app cases 5 and 8.
// Also here, reached by no own file: the onItemClick/get/onMenuItemSelected bodies of another
// version's country selector and bottom navigation (their classes exist nowhere in the project;
// HomeActivity sets its own navigation listener).
// The class is named DispatchingHandlerLibraryParts here so that it does not clash with the class it came from.
package app.media

import accessibility.AccessibilityNodeInfoCompat
import accessibility.AccessibilityNodeProviderWrapper
import accessibility.AccessibilityViewCommand

import android.content.ClipData
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Base64
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.x0_2
import androidx.media3.common.Format
import androidx.work.impl.WorkDatabase

import animation.AnimationVector
import animation.Animations
import animation.FloatAnimationSpec
import animation.FloatSpringSpec
import animation.VectorizedAnimationSpec

import api.ApiService

import appbar.AppBar

import ri.ActivityCallback

import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.navigation.d_2
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ActivityEntity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import com.bratetra.alrovio.ui.symero.selector.country.SymeRoCountrySelectorActivity
import com.onesignal.m
import com.onesignal.v3_2

import common.ColorInfo
import common.MimeTypes
import common.ParserException

import composer.CountrySelectorPresenter
import composer.EditingCountryDialog

import di.InstanceFactory

import drawing.DrawContext

import editing.ProfileEditSectionFragment

import errors.ErrorHelpers

import extensions.ViewExtensions

import extractors.CryptoData
import extractors.ExtractorInput

import functions.BiFunction
import functions.Consumer
import functions.Function

import graphics.InlineClassHelper

import holder.ValueHolder

import home.IgnoreError
import home.NavigationListener

import di.internal.Provider

import io.reactivex.rxjava3.core.Notification

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.Channel

import language.LanguageProvider

import legacy.LegacyImpl

import lottie.CacheDirProvider

import matroska.ChapterAtom
import matroska.MatroskaExtractor
import matroska.Track

import menu.MenuBuilder
import menu.MenuBuilderCallback

import modern.ModernImpl

import observer.ChannelSubscription
import observer.MultiChannelSubscriptionManager
import observer.RuntimeErrors
import observer.SingleChannelSubscriptionManager
import observer.SubscriptionManager

import paging.PageChangeListener

import app.profile2.ProfileFragment

import request.Request

import rxandroid.AndroidSchedulers

import schedulers.Schedulers

import com.xwray.groupie.OnItemClickListener

import shared.Components
import shared.Units

import snapshots.Snapshot
import snapshots.Snapshots

import spec.VectorizedSpecAdapter

import unit.TextUnit
import unit.TextUnitType

import util.ItuT35

import vector.MutableVector

import viewcompat.ContentInfoWrapper
import viewcompat.MenuProvider

/**
 * kind and target together decide what an instance is. Each constructor sets both, and each group
 * of methods casts target to the one type it needs. Calling a method that belongs to another kind
 * therefore fails with ClassCastException, or reads the wrong state.
 */
class DispatchingHandlerLibraryParts : VectorizedAnimationSpec, Animations, ContentInfoWrapper, Consumer<Any?>, x0_2,
  MenuBuilderCallback, PageChangeListener, Provider<Any?>, LanguageProvider, Function<Any?, Any?>,
  AccessibilityViewCommand, OnItemClickListener {

  /**
   * The kind is fixed at construction. accept, get, onMenuItemSelected, onMenuModeChange and
   * toString branch on it.
   */
  @JvmField
  val kind: Int

  /**
   * Holds the one object that the methods for this kind work on. It stays null for the (kind,
   * flag) constructor, and runAndWatch may replace it.
   */
  @JvmField
  var target: Any? = null

  /**
   * flag is ignored, and target is left null.
   */
  constructor(kind: Int, flag: Boolean) {
    this.kind = kind
  }


  constructor(workDatabase: WorkDatabase) {
    kind = 4
    target = workDatabase
  }

  constructor(resources: Resources) {
    kind = 11
    target = resources
  }

  /**
   * Kind 16 gets an empty HashSet and kind 17 an empty MutableVector with room for 16 requests.
   * Kind 27 gets ModernImpl(14) on API 28 and above, or LegacyImpl(15) below that. Every other
   * kind gets an accessibility provider wrapper around this instance.
   */
  constructor(kind: Int) {
    this.kind = kind
    target = when (kind) {
      16 -> HashSet<Any?>()
      17 -> MutableVector(arrayOfNulls<Request>(16))
      27 -> if (Build.VERSION.SDK_INT >= 28) ModernImpl(14) else LegacyImpl(15)
      else -> AccessibilityNodeProviderWrapper(this)
    }
  }

  /**
   * The string is Base64 with flags 0. Its bytes are unmarshalled into a fresh Parcel, and the
   * position is rewound to 0 so that decodeColor and decodeTextUnit read from the start.
   */
  constructor(s: String) {
    kind = 23
    val parcel = Parcel.obtain()
    target = parcel
    val bytes = Base64.decode(s, 0)
    parcel.unmarshall(bytes, 0, bytes.size)
    parcel.setDataPosition(0)
  }

  constructor(info: ContentInfo) {
    kind = 3
    target = info
  }

  /**
   * A visibility threshold selects the per-dimension form, a kind-1 instance of this class.
   * Without one, a single SpringAnimations pair is used. Either way the result is wrapped in
   * VectorizedSpecAdapter mode 1, and the spec methods below delegate to that wrapper.
   */
  constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimationVector?) {
    kind = 2
    val animations: Any = if (visibilityThreshold != null) {
      DispatchingHandlerLibraryParts(visibilityThreshold, dampingRatio, stiffness)
    } else {
      SpringAnimations(dampingRatio, stiffness)
    }
    target = VectorizedSpecAdapter(animations, 1)
  }

  /**
   * Builds one FloatSpringSpec per dimension, each with the same damping and stiffness and that
   * dimension's threshold. For example, a 3-dimension vector gives three springs, and get(1)
   * returns the second.
   */
  constructor(vector: AnimationVector, dampingRatio: Float, stiffness: Float) {
    kind = 1
    val size = vector.size
    val springs = Array(size) { index -> FloatSpringSpec(dampingRatio, stiffness, vector.get(index)) }
    target = springs
  }


  /**
   * The four ContentInfo getters belong to kind 3 and read the wrapped ContentInfo directly.
   */
  override fun getSource(): Int {
    return (target as ContentInfo).source
  }

  override fun getClip(): ClipData {
    return (target as ContentInfo).clip
  }

  override fun getWrapped(): ContentInfo {
    return target as ContentInfo
  }

  override fun getFlags(): Int {
    return (target as ContentInfo).flags
  }

  /**
   * The cast only checks that target is the spec adapter. A spring never runs forever, so the
   * answer is always false.
   */
  override fun isInfinite(): Boolean {
    target as VectorizedSpecAdapter
    return false
  }

  override fun onItemClick(position: Int) {
    val activity = target as SymeRoCountrySelectorActivity
    // Position 0 opens dialog type 1001 only when some countries are already selected; every other
    // click opens type 2002. For example, with no selection, position 0 still gives 2002.
    val dialogType = if (activity.selectedCountries.isNotEmpty() && position == 0) 1001 else 2002
    val dialog = EditingCountryDialog()
    val bundle = Bundle()
    bundle.putInt("dialog_type", dialogType)
    dialog.arguments = bundle
    dialog.show(activity.supportFragmentManager, "SymeRoEditingCountryDialog")
  }

  /**
   * Every kind takes the same path: value must be a non-null Throwable, which is wrapped as an rx
   * onError Notification and passed to the target Consumer.
   */
  override fun accept(value: Any?) {

    when (kind) {
      else -> {
        val error = value as Throwable
        val consumer = target as Consumer<Any?>
        Objects.requireNonNull(error, "error is null")
        consumer.accept(Notification.createOnError<Any?>(error))
      }
    }
  }

  /**
   * The three page-change callbacks are empty, so page events are accepted and ignored.
   */
  override fun onPageScrollStateChanged(state: Int) {
  }

  override fun onPageSelected(position: Int) {
  }

  override fun onPageScrolled(position: Int, positionOffset: Float) {
  }

  /**
   * Together with the three stub methods after the track-name code, this makes the provider expose
   * no virtual nodes, no focus and no handled actions.
   */
  fun addExtraDataToAccessibilityNodeInfo(
    virtualViewId: Int,
    info: AccessibilityNodeInfoCompat,
    extraDataKey: String,
    arguments: Bundle?
  ) {
  }

  /**
   * Reads one binary element of a Matroska stream into the extractor in target. For ids 161 and
   * 163, blockState moves from 0, where the track number is still needed, to 1, where the header
   * is still needed, to 2, where the header is parsed. This lets a block be read across several
   * calls. Any id without a branch throws.
   */
  @Throws(ParserException::class)
  fun binaryElement(id: Int, contentSize: Int, input: ExtractorInput) {
    val extractor = target as MatroskaExtractor
    val varintReader = extractor.varintReader
    val tracks = extractor.tracks
    val seekEntryIdBytes = extractor.seekEntryIdBytes
    val scratch = extractor.scratch
    if (id == 161 || id == 163) {
      // The track number is read only once per block. The cluster timecode is added to the block
      // time later, and the block duration starts at the sentinel -9223372036854775807, which is
      // Long.MIN_VALUE plus 1.
      if (extractor.blockState == 0) {
        extractor.blockTrackNumber = varintReader.readUnsignedVarint(input, false, true, 8).toInt()
        extractor.blockTrackNumberLength = varintReader.lastLength
        extractor.blockDurationUs = -9223372036854775807L
        extractor.blockState = 1
        scratch.reset(0)
      }

      val track = tracks.get(extractor.blockTrackNumber) as Track?
      if (track == null) {
        // The track-number varint has already been read, so only the rest of the element is
        // skipped. State goes back to 0 for the next block.
        input.skipFully(contentSize - extractor.blockTrackNumberLength)
        extractor.blockState = 0
        return
      }
      // A known track with no output throws here, before any sample bytes are read.
      track.output!!
      if (extractor.blockState == 1) {
        extractor.readScratch(input, 3)
        // Bits 1 and 2 of the flags byte hold the lacing mode. For example, a flags byte of 0x06
        // gives lacing 3.
        val lacing = (scratch.data[2].toInt() and 6) shr 1
        if (lacing == 0) {
          extractor.blockSampleCount = 1
          var sizes = extractor.blockSampleSizes
          if (sizes == null) {
            sizes = IntArray(1)
          } else if (sizes.size < 1) {
            // The sizes array only grows: to twice its length, or to the count needed if that is
            // larger. It is reused across blocks.
            sizes = IntArray(Math.max(sizes.size * 2, 1))
          }

          extractor.blockSampleSizes = sizes
          // An unlaced block holds one sample: everything after the track number and the 3 header
          // bytes.
          sizes[0] = contentSize - extractor.blockTrackNumberLength - 3
        } else {
          extractor.readScratch(input, 4)
          // The byte after the flags holds the sample count minus one. For example, 0x02 means
          // three samples.
          val sampleCount = (scratch.data[3].toInt() and 255) + 1
          extractor.blockSampleCount = sampleCount
          var sizes = extractor.blockSampleSizes
          if (sizes == null) {
            sizes = IntArray(sampleCount)
          } else if (sizes.size < sampleCount) {
            sizes = IntArray(Math.max(sizes.size * 2, sampleCount))
          }

          extractor.blockSampleSizes = sizes
          if (lacing != 2) {
            if (lacing == 1) {
              // Each size is a run of 255 bytes ended by a smaller byte; the last size is the remainder.
              var sampleIndex = 0
              var totalSize = 0
              var headerSize = 4
              // Every size but the last is read here. Example: contentSize 1000, a 1-byte track
              // number and two samples whose size bytes are 255 and 10 give a first size of 265
              // and a headerSize of 6, so the last size is 1000 - 1 - 6 - 265 = 728.
              while (sampleIndex < extractor.blockSampleCount - 1) {
                extractor.blockSampleSizes[sampleIndex] = 0

                while (true) {
                  val nextHeaderSize = headerSize + 1
                  extractor.readScratch(input, nextHeaderSize)
                  val byteValue = scratch.data[headerSize].toInt() and 255
                  extractor.blockSampleSizes[sampleIndex] += byteValue
                  val size = extractor.blockSampleSizes[sampleIndex]
                  if (byteValue != 255) {
                    totalSize += size
                    sampleIndex++
                    headerSize = nextHeaderSize
                    break
                  }
                  headerSize = nextHeaderSize
                }
              }

              extractor.blockSampleSizes[extractor.blockSampleCount - 1] =
                contentSize - extractor.blockTrackNumberLength - headerSize - totalSize
            } else {
              if (lacing != 3) {
                throw ParserException.createForMalformedContainer("Unexpected lacing value: $lacing", null)
              }

              // Sizes are varints; after the first, each is a signed difference to the previous size.
              var sampleIndex = 0
              var totalSize = 0
              var headerSize = 4
              while (sampleIndex < extractor.blockSampleCount - 1) {
                extractor.blockSampleSizes[sampleIndex] = 0
                var readPosition = headerSize + 1
                extractor.readScratch(input, readPosition)
                // A first byte of zero has no length-marker bit, so no varint length can be found.
                if (scratch.data[headerSize].toInt() == 0) {
                  throw ParserException.createForMalformedContainer("No valid varint length mask found", null)
                }

                var readValue = 0L
                var nextHeaderSize = readPosition
                // The first set bit from the top gives the varint length, maskIndex + 1 bytes.
                // That bit is masked off, and the remaining bytes are appended 8 bits at a time.
                for (maskIndex in 0..7) {
                  val lengthMask = 1 shl (7 - maskIndex)
                  if ((scratch.data[headerSize].toInt() and lengthMask) != 0) {
                    nextHeaderSize = readPosition + maskIndex
                    extractor.readScratch(input, nextHeaderSize)
                    readValue = (scratch.data[headerSize].toInt() and 255 and lengthMask.inv()).toLong()
                    while (readPosition < nextHeaderSize) {
                      readValue = (readValue shl 8) or (scratch.data[readPosition].toInt() and 255).toLong()
                      readPosition++
                    }

                    if (sampleIndex > 0) {
                      // Later sizes are signed differences, so they are offset by 2^(7*length - 1)
                      // - 1. For a 1-byte varint that is 63: 0xBF gives 63 - 63 = 0, the same size
                      // as the previous sample.
                      readValue -= (1L shl (maskIndex * 7 + 6)) - 1L
                    }
                    break
                  }
                }

                // The size must fit in an Int before it is added to the previous size.
                if (readValue < -2147483648L || readValue > 2147483647L) {
                  throw ParserException.createForMalformedContainer("EBML lacing sample size out of range.", null)
                }

                var size = readValue.toInt()
                val blockSizes = extractor.blockSampleSizes
                if (sampleIndex != 0) {
                  size += blockSizes[sampleIndex - 1]
                }
                blockSizes[sampleIndex] = size

                totalSize += size
                sampleIndex++
                headerSize = nextHeaderSize
              }

              // As with the other lacing, the last sample takes whatever bytes the header and the
              // earlier sizes leave.
              extractor.blockSampleSizes[extractor.blockSampleCount - 1] =
                contentSize - extractor.blockTrackNumberLength - headerSize - totalSize
            }
          } else {
            // Lacing 2 splits the bytes after the 4-byte header evenly, and integer division drops
            // any remainder. For example, 601 bytes and 3 samples give 200 each.
            val dataSize = contentSize - extractor.blockTrackNumberLength - 4
            val count = extractor.blockSampleCount
            Arrays.fill(sizes, 0, count, dataSize / count)
          }
        }

        // The first header byte is sign-extended, so the timecode is a signed 16-bit value
        // relative to the cluster. For example, bytes 0xFF and 0xF6 give -10 before scaling.
        val header = scratch.data
        val timecodeHigh = header[0].toInt() shl 8
        val timecode = (header[1].toInt() and 255) or timecodeHigh
        val clusterTimecodeUs = extractor.clusterTimecodeUs
        extractor.blockTimeUs = extractor.scaleTimecodeToUs(timecode.toLong()) + clusterTimecodeUs
        // Flag 1 is set for every block of a type-1 track, or when id 163 has the top bit of its
        // flags byte set. Otherwise the flag is 0.
        extractor.blockFlags =
          if (track.type != 1 && (id != 163 || (scratch.data[2].toInt() and 128) != 128)) 0 else 1
        extractor.blockState = 2
        extractor.blockSampleIndex = 0
      }

      // With id 163, each sample is written and committed at once. Sample i is timed at
      // blockTimeUs + i × defaultSampleDurationNs / 1000. For example, with a default duration of
      // 20,000,000 ns, sample 2 comes 40,000 µs after the block time.
      if (id == 163) {
        while (extractor.blockSampleIndex < extractor.blockSampleCount) {
          val sampleSize = extractor.writeSampleData(
            input, track, extractor.blockSampleSizes[extractor.blockSampleIndex], false
          )
          val blockTimeUs = extractor.blockTimeUs
          extractor.commitSampleToOutput(
            track,
            extractor.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs,
            extractor.blockFlags,
            sampleSize,
            0
          )
          extractor.blockSampleIndex++
        }

        extractor.blockState = 0
        return
      }
      // For id 161, the samples are written but not committed here. Each stored size is replaced
      // by what writeSampleData returns, and blockState stays 2, so the 165 branch can still read
      // this block's additional data.
      while (extractor.blockSampleIndex < extractor.blockSampleCount) {
        val sizes = extractor.blockSampleSizes
        sizes[extractor.blockSampleIndex] = extractor.writeSampleData(input, track, sizes[extractor.blockSampleIndex], true)
        extractor.blockSampleIndex++
      }
      return
    }
    when (id) {
      165 -> {
        if (extractor.blockState == 2) {
          val track = tracks.get(extractor.blockTrackNumber) as Track?
          val additionalId = extractor.blockAdditionalId
          val additionalData = extractor.blockAdditionalData
          // Additional data is kept only for additional id 4 on a V_VP9 track; anything else is
          // skipped. The track lookup is forced non-null here.
          if (additionalId != 4 || "V_VP9" != track!!.codecId) {
            input.skipFully(contentSize)
            return
          }
          additionalData.reset(contentSize)
          input.readFully(additionalData.data, 0, contentSize)
          // Unless passthroughHdr10Plus is set, data that begins with the whole HDR10_PLUS_PREFIX
          // is emptied with reset(0). Data that is shorter than the prefix, or that differs from
          // it, is kept.
          if (!extractor.passthroughHdr10Plus) {
            val data = additionalData.data
            val prefix = ItuT35.HDR10_PLUS_PREFIX
            if (contentSize >= prefix.size) {
              for (index in prefix.indices) {
                if (data[index] != prefix[index]) {
                  return
                }
              }
              additionalData.reset(0)
              return
            }
          }
        }
      }

      16877 -> {
        extractor.assertInTrackEntry(id)
        val track = extractor.currentTrack
        val blockAddIdType = track.blockAddIdType
        // Only the two Dolby Vision configuration record types are read.
        if (blockAddIdType != 1685485123 && blockAddIdType != 1685480259) {
          input.skipFully(contentSize)
          return
        } else {
          val bytes = ByteArray(contentSize).also { track.dolbyVisionConfigBytes = it }
          input.readFully(bytes, 0, contentSize)
          return
        }
      }

      16981 -> {
        extractor.assertInTrackEntry(id)
        // The next three branches store raw element bytes on the current track. Each must come
        // inside a track entry; the encryption branch also wraps its bytes as CryptoData mode 1.
        val bytes = ByteArray(contentSize).also { extractor.currentTrack.sampleStrippedBytes = it }
        input.readFully(bytes, 0, contentSize)
        return
      }

      18402 -> {
        val bytes = ByteArray(contentSize)
        input.readFully(bytes, 0, contentSize)
        extractor.assertInTrackEntry(id)
        extractor.currentTrack.cryptoData = CryptoData(1, bytes, 0, 0)
        return
      }

      21419 -> {
        Arrays.fill(seekEntryIdBytes.data, 0.toByte())
        // The id is right-aligned in a 4-byte buffer, so it needs contentSize of at most 4. For
        // example, bytes 0x12 0x34 land at offset 2 and read as 4660.
        input.readFully(seekEntryIdBytes.data, 4 - contentSize, contentSize)
        seekEntryIdBytes.setPosition(0)
        extractor.seekEntryId = seekEntryIdBytes.readUnsignedInt().toInt()
        return
      }

      25506 -> {
        extractor.assertInTrackEntry(id)
        val bytes = ByteArray(contentSize).also { extractor.currentTrack.codecPrivate = it }
        input.readFully(bytes, 0, contentSize)
        return
      }

      30322 -> {
        extractor.assertInTrackEntry(id)
        val bytes = ByteArray(contentSize).also { extractor.currentTrack.projectionData = it }
        input.readFully(bytes, 0, contentSize)
        return
      }

      else -> throw ParserException.createForMalformedContainer("Unexpected id: $id", null)
    }
  }

  /**
   * Stores one integer element on the extractor, its current track or its current chapter atom.
   * Track fields need assertInTrackEntry to pass first. Unsupported encoding and version values
   * throw, and ids with no branch are ignored.
   */
  @Throws(ParserException::class)
  fun integerElement(id: Int, value: Long) {
    val extractor = target as MatroskaExtractor
    when (id) {
      136 -> {
        extractor.assertInTrackEntry(id)
        extractor.currentTrack.flagDefault = value == 1L
      }
      137 -> extractor.chapterAtom(id).trackNumber = value
      145 -> extractor.chapterAtom(id).startTime = value
      146 -> extractor.chapterAtom(id).endTime = value
      // Cue fields are taken only until the cues have been parsed. Within one cue point, the first
      // position seen wins, because 183 resets both positions to -1.
      240 -> if (!extractor.cuesParsed) {
        extractor.assertInCues(id)
        if (extractor.cueRelativePosition == -1L) {
          extractor.cueRelativePosition = value
        }
      }
      241 -> if (!extractor.cuesParsed) {
        extractor.assertInCues(id)
        if (extractor.cueClusterPosition == -1L) {
          extractor.cueClusterPosition = value
        }
      }
      20529 -> if (value != 0L) {
        throw ParserException.createForMalformedContainer("ContentEncodingOrder $value not supported", null)
      }
      20530 -> if (value != 1L) {
        throw ParserException.createForMalformedContainer("ContentEncodingScope $value not supported", null)
      }
      29636 -> extractor.chapterAtom(id).uid = value
      29637 -> {
        extractor.assertInTrackEntry(id)
        extractor.currentTrack.uid = value
      }
      131 -> {
        extractor.assertInTrackEntry(id)
        // Container track-type codes are mapped to the extractor's own codes, and any unlisted
        // code becomes -1.
        extractor.currentTrack.type = when (value.toInt()) {
          1 -> 2
          2 -> 1
          17 -> 3
          33 -> 5
          else -> -1
        }
      }
      152 -> extractor.chapterAtom(id).hidden = value == 1L
      // Durations and timecodes are stored in microseconds through scaleTimecodeToUs, which
      // depends on timecodeScale.
      155 -> extractor.blockDurationUs = extractor.scaleTimecodeToUs(value)
      159 -> {
        extractor.assertInTrackEntry(id)
        extractor.currentTrack.channelCount = value.toInt()
      }
      176 -> {
        extractor.assertInTrackEntry(id)
        extractor.currentTrack.width = value.toInt()
      }
      179 -> if (!extractor.cuesParsed) {
        extractor.assertInCues(id)
        extractor.cueTimeUs = extractor.scaleTimecodeToUs(value)
      }
      186 -> {
        extractor.assertInTrackEntry(id)
        extractor.currentTrack.height = value.toInt()
      }
      215 -> {
        extractor.assertInTrackEntry(id)
        extractor.currentTrack.number = value.toInt()
      }
      231 -> extractor.clusterTimecodeUs = extractor.scaleTimecodeToUs(value)
      238 -> extractor.blockAdditionalId = value.toInt()
      247 -> if (!extractor.cuesParsed) {
        extractor.assertInCues(id)
        extractor.cueTrackNumber = value.toInt()
      }
      251 -> extractor.blockHasReferenceBlock = true
      16871 -> {
        extractor.assertInTrackEntry(id)
        extractor.currentTrack.blockAddIdType = value.toInt()
      }
      16980 -> if (value != 3L) {
        throw ParserException.createForMalformedContainer("ContentCompAlgo $value not supported", null)
      }
      17029 -> if (value < 1L || value > 2L) {
        throw ParserException.createForMalformedContainer("DocTypeReadVersion $value not supported", null)
      }
      17143 -> if (value != 1L) {
        throw ParserException.createForMalformedContainer("EBMLReadVersion $value not supported", null)
      }
      18401 -> if (value != 5L) {
        throw ParserException.createForMalformedContainer("ContentEncAlgo $value not supported", null)
      }
      18408 -> if (value != 1L) {
        throw ParserException.createForMalformedContainer("AESSettingsCipherMode $value not supported", null)
      }
      // The seek position in the file is relative to the segment's content, so the segment start
      // is added here.
      21420 -> extractor.seekEntryPosition = value + extractor.segmentContentPosition
      21432 -> {
        val mode = value.toInt()
        extractor.assertInTrackEntry(id)
        // Only four stereo modes are mapped. Any other value leaves the -1 set when the track
        // entry started.
        when (mode) {
          0 -> extractor.currentTrack.stereoMode = 0
          1 -> extractor.currentTrack.stereoMode = 2
          3 -> extractor.currentTrack.stereoMode = 1
          15 -> extractor.currentTrack.stereoMode = 3
        }
      }
      21680 -> {
        extractor.assertInTrackEntry(id)
        extractor.currentTrack.displayWidth = value.toInt()
      }
      21682 -> {
        extractor.assertInTrackEntry(id)
        extractor.currentTrack.displayUnit = value.toInt()
      }
      21690 -> {
        extractor.assertInTrackEntry(id)
        extractor.currentTrack.displayHeight = value.toInt()
      }
      21930 -> {
        extractor.assertInTrackEntry(id)
        extractor.currentTrack.flagForced = value == 1L
      }
      21938 -> {
        extractor.assertInTrackEntry(id)
        extractor.currentTrack.bitsPerChannel = value.toInt()
      }
      21998 -> {
        extractor.assertInTrackEntry(id)
        extractor.currentTrack.maxBlockAdditionId = value.toInt()
      }
      22186 -> {
        extractor.assertInTrackEntry(id)
        extractor.currentTrack.codecDelayNs = value
      }
      22203 -> {
        extractor.assertInTrackEntry(id)
        extractor.currentTrack.seekPreRollNs = value
      }
      25188 -> {
        extractor.assertInTrackEntry(id)
        extractor.currentTrack.audioBitDepth = value.toInt()
      }
      30114 -> extractor.blockGroupDiscardPaddingNs = value
      30321 -> {
        extractor.assertInTrackEntry(id)
        // Projection types 0 to 3 are copied unchanged; other values leave the track's -1 default.
        when (value.toInt()) {
          0 -> extractor.currentTrack.projectionType = 0
          1 -> extractor.currentTrack.projectionType = 1
          2 -> extractor.currentTrack.projectionType = 2
          3 -> extractor.currentTrack.projectionType = 3
        }
      }
      2352003 -> {
        extractor.assertInTrackEntry(id)
        extractor.currentTrack.defaultSampleDurationNs = value.toInt()
      }
      2807729 -> extractor.timecodeScale = value
      21945 -> {
        extractor.assertInTrackEntry(id)
        when (value.toInt()) {
          // The two range codes swap: 1 becomes 2 and 2 becomes 1. Other values leave the range
          // unset.
          1 -> extractor.currentTrack.colorRange = 2
          2 -> extractor.currentTrack.colorRange = 1
        }
      }
      21946 -> {
        extractor.assertInTrackEntry(id)
        // A transfer code with no mapping returns -1, which leaves the track's current value in
        // place. The color-space branch below works the same way.
        val colorTransfer = ColorInfo.isoTransferCharacteristicsToColorTransfer(value.toInt())
        if (colorTransfer != -1) {
          extractor.currentTrack.colorTransfer = colorTransfer
        }
      }
      21947 -> {
        extractor.assertInTrackEntry(id)
        val colorSpace = ColorInfo.isoColorPrimariesToColorSpace(value.toInt())
        if (colorSpace != -1) {
          extractor.currentTrack.colorSpace = colorSpace
        }
      }
      21948 -> {
        extractor.assertInTrackEntry(id)
        extractor.currentTrack.maxContentLuminance = value.toInt()
      }
      21949 -> {
        extractor.assertInTrackEntry(id)
        extractor.currentTrack.maxFrameAverageLuminance = value.toInt()
      }
    }
  }

  /**
   * Handles the start of a master element by resetting the state that its children will fill. Ids
   * with no branch are ignored.
   */
  @Throws(ParserException::class)
  fun startMasterElement(contentPosition: Long, id: Int, contentSize: Long) {
    val extractor = target as MatroskaExtractor
    // The extractor's output must already be set, or this throws before any element is handled.
    extractor.extractorOutput!!
    when (id) {
      128 -> {
        extractor.chapterAtom(id).title = null
        extractor.chapterAtom(id).language = null
      }
      160 -> {
        extractor.blockHasReferenceBlock = false
        extractor.blockGroupDiscardPaddingNs = 0L
      }
      // A new track starts from these defaults. -1 means the value was not given; there are also
      // luminance defaults of 1000 and 200, one channel, 8000 Hz and language eng. isWebm is
      // copied from the DocType, so it is right only if the DocType came before the track.
      174 -> {
        val track = Track()
        track.width = -1
        track.height = -1
        track.bitsPerChannel = -1
        track.displayWidth = -1
        track.displayHeight = -1
        track.displayUnit = 0
        track.projectionType = -1
        track.projectionPoseYaw = 0.0f
        track.projectionPosePitch = 0.0f
        track.projectionPoseRoll = 0.0f
        track.projectionData = null
        track.stereoMode = -1
        track.colorSpace = -1
        track.colorTransfer = -1
        track.colorRange = -1
        track.maxContentLuminance = 1000
        track.maxFrameAverageLuminance = 200
        track.primaryRChromaticityX = -1.0f
        track.primaryRChromaticityY = -1.0f
        track.primaryGChromaticityX = -1.0f
        track.primaryGChromaticityY = -1.0f
        track.primaryBChromaticityX = -1.0f
        track.primaryBChromaticityY = -1.0f
        track.whitePointChromaticityX = -1.0f
        track.whitePointChromaticityY = -1.0f
        track.maxMasteringLuminance = -1.0f
        track.minMasteringLuminance = -1.0f
        track.channelCount = 1
        track.audioBitDepth = -1
        track.nalUnitLengthFieldLength = -1
        track.sampleRate = 8000
        track.codecDelayNs = 0L
        track.seekPreRollNs = 0L
        track.hasColorInfo = false
        track.flagDefault = true
        track.language = "eng"
        extractor.currentTrack = track
        track.isWebm = extractor.isWebm
      }
      187 -> if (!extractor.cuesParsed) {
        extractor.assertInCues(id)
        extractor.cueTimeUs = -9223372036854775807L
      }
      19899 -> {
        extractor.seekEntryId = -1
        extractor.seekEntryPosition = -1L
      }
      20533 -> {
        extractor.assertInTrackEntry(id)
        extractor.currentTrack.hasContentEncryption = true
      }
      408125543 -> {
        val knownPosition = extractor.segmentContentPosition
        // A second Segment at a different position throws. Seeing the same position again is
        // accepted.
        if (knownPosition != -1L && knownPosition != contentPosition) {
          throw ParserException.createForMalformedContainer("Multiple Segment elements not supported", null)
        }
        extractor.segmentContentPosition = contentPosition
        extractor.segmentContentSize = contentSize
      }
      475249515 -> if (!extractor.cuesParsed) {
        extractor.inCues = true
      }
      524531317 -> {
        // If the cues' position is known but no seek map has been sent yet, the cluster start asks
        // for a seek to the cues instead of starting the cluster.
        if (extractor.cuesContentPosition != -1L && !extractor.sentSeekMap) {
          extractor.seekForCues = true
        } else {
          extractor.startCluster()
        }
      }
      182 -> {
        val atom = ChapterAtom()
        // New chapter times start at the Long.MIN_VALUE + 1 sentinel until start and end elements
        // set them.
        atom.startTime = -9223372036854775807L
        atom.endTime = -9223372036854775807L
        extractor.currentChapterAtom = atom
      }
      183 -> if (!extractor.cuesParsed) {
        extractor.assertInCues(id)
        extractor.cueTrackNumber = -1
        extractor.cueClusterPosition = -1L
        extractor.cueRelativePosition = -1L
      }
    }
  }

  /**
   * Stores string elements. The DocType must be webm or matroska, and a null DocType throws too.
   * Ids with no branch are ignored.
   */
  @Throws(ParserException::class)
  fun stringElement(id: Int, value: String?) {
    val extractor = target as MatroskaExtractor
    when (id) {
      133 -> extractor.chapterAtom(id).title = value
      134 -> {
        extractor.assertInTrackEntry(id)
        extractor.currentTrack.codecId = value
      }
      17026 -> {
        if ("webm" != value && "matroska" != value) {
          throw ParserException.createForMalformedContainer("DocType $value not supported", null)
        }
        extractor.isWebm = value == "webm"
      }
      17276 -> extractor.chapterAtom(id).language = value
      21358 -> {
        extractor.assertInTrackEntry(id)
        extractor.currentTrack.name = value
      }
      2274716 -> {
        extractor.assertInTrackEntry(id)
        extractor.currentTrack.language = value
      }
    }
  }

  /**
   * Kind 20 returns the held value. Every other kind builds a new CountrySelectorPresenter on each
   * call, from the ApiService that the factory supplies.
   */
  override fun get(): Any? {

    when (kind) {
      20 -> {
        return (target as ValueHolder).value
      }
      else -> {
        val api = (target as InstanceFactory<*>).get() as ApiService
        return CountrySelectorPresenter(api)
      }
    }
  }

  /**
   * Kind 7 declines every item. Other kinds return false for the four tabs and for a missing
   * listener. They return true only for ids outside the four tabs.
   */
  override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
    when (kind) {
      7 -> {
        return false
      }
      else -> {
        val listener = (target as d_2).r
        if (listener != null) {
          val activity = (listener as NavigationListener).activity
          val itemId = item.itemId
          if (itemId == R.id.nav_home) {
            activity.showHome()
            return false
          } else if (itemId == R.id.nav_search) {
            // Picking the tab that is already selected does nothing.
            if (R.id.nav_search == activity.binding().bottomNavigation.selectedItemId) {
              return false
            } else {
              activity.binding().searchContainer.setState(0)
              activity.showSearch()
              return false
            }
          } else if (itemId == R.id.nav_notification) {
            if (R.id.nav_notification == activity.binding().bottomNavigation.selectedItemId) {
              return false
            } else {
              // The search container is set to state 2 and then to 0 before search is hidden. The
              // profile tab below uses the same sequence.
              activity.binding().searchContainer.setState(2)
              activity.binding().searchContainer.setState(0)
              activity.hideSearch()
              val disposables = activity.disposables
              // Activities are fetched on the IO scheduler and delivered on the main thread, and
              // errors are ignored. The disposable is added to the activity's disposables.
              val disposable = Components.instance().component().newApiClient.activities()
                .subscribeOn(Schedulers.IO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ActivityCallback(activity, 14), IgnoreError.INSTANCE)
              AppBar.addDisposable(disposables, disposable)
              activity.showFragment("activities")
              val appBar = activity.appBar()
              if (appBar != null) {
                appBar.show()
                val toolbar = activity.binding().toolbarHomeActivity
                ViewExtensions.visible(toolbar)
                activity.showSearchBar(false)
                appBar.setTitle(R.string.common_notifications)
              }

              return false
            }
          } else if (itemId != R.id.nav_profile) {
            return true
          } else if (R.id.nav_profile == activity.binding().bottomNavigation.selectedItemId) {
            return false
          } else {
            activity.binding().searchContainer.setState(2)
            activity.binding().searchContainer.setState(0)
            activity.hideSearch()
            activity.showFragment("profileFragment")
            // If the tag does not find a ProfileFragment, the as? cast gives null and the refresh
            // step is skipped.
            val profileFragment = activity.supportFragmentManager.E("profileFragment") as? ProfileFragment
            profileFragment?.let { fragment ->
              if (fragment.needsRefresh()) {
                fragment.viewModel().loadProfile(fragment.userId, true)
              } else {
                val viewModel = fragment.viewModel()
                // Missing profile parts count as 0 in the quick-point update.
                val quickPoint = viewModel.profile?.quickPoint ?: 0L
                val level = viewModel.profile?.quickPointLevel?.level ?: 0L
                val thresholdPoint = viewModel.profile?.quickPointLevel?.thresholdPoint ?: 0L
                val nextThresholdPoint = viewModel.profile?.nextQuickPointLevelThresholdPoint ?: 0L
                viewModel.view().updateQuickPoint(quickPoint, level, thresholdPoint, nextThresholdPoint)
              }

            }

            val appBar = activity.appBar()
            if (appBar != null) {
              appBar.show()
              val toolbar = activity.binding().toolbarHomeActivity
              ViewExtensions.visible(toolbar)
              activity.showSearchBar(false)
              appBar.setTitle(R.string.profile_navigationItem_title)
            }

            return false
          }
        } else {
          return false
        }
      }
    }
  }

  /**
   * Does something only when the behavior allows dismissing the view. The view is then pushed one
   * full width sideways, made transparent and reported to the listener in e, if one is set.
   */
  override fun perform(view: View): Boolean {

      val behavior = target as SwipeDismissBehavior<*>
      if (behavior.canSwipeDismissView(view)) {
        val isRtl = view.layoutDirection == 1
        val direction = behavior.r
        // The view moves left when r is 0 in a right-to-left layout or 1 in a left-to-right one.
        // Otherwise it moves right. For example, left-to-right with r 0 gives +width.
        val offset = if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
        view.offsetLeftAndRight(offset)
        view.alpha = 0.0f
        val listener = behavior.e
        if (listener != null) {
          listener.onDismiss(view)
        }

        return true
      }

    return false
  }



  override fun onMenuModeChange(menu: MenuBuilder) {
    when (kind) {
      7 -> {
        val toolbar = target as Toolbar
        val presenter = toolbar.c.G
        // Menu providers prepare the menu unless G exists and h() returns true. The callback in
        // e0, if any, is told in both cases.
        if (presenter == null || !presenter.h()) {
          for (provider in toolbar.T.menuProviders as CopyOnWriteArrayList<MenuProvider>) {
            provider.onPrepareMenu(menu)
          }
        }

        val callback = toolbar.e0
        if (callback != null) {
          callback.onMenuModeChange(menu)
        }
      }
    }
  }

  override fun getLanguage(): String {
    // The cast to m only checks the target's type; its value is not used.
    target as m
    return v3_2.e(v3_2.a, "PREFS_OS_LANGUAGE", "en")
  }

  override fun toString(): String {
    when (kind) {
      // Kind 3 shows the wrapped ContentInfo. Every other kind uses the default Object string.
      3 -> { return "ContentInfoCompat{" + (target as ContentInfo) + "}" }
    }

    return super.toString()
  }

  override fun getDurationNanos(
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector
  ): Long {
    return (target as VectorizedSpecAdapter).getDurationNanos(initialValue, targetValue, initialVelocity)
  }

  override fun getValueFromNanos(
    playTimeNanos: Long,
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector
  ): AnimationVector {
    return (target as VectorizedSpecAdapter).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
  }

  override fun getVelocityFromNanos(
    playTimeNanos: Long,
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector
  ): AnimationVector {
    return (target as VectorizedSpecAdapter).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
  }

  override fun getEndVelocity(
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector
  ): AnimationVector {
    return (target as VectorizedSpecAdapter).getEndVelocity(initialValue, targetValue, initialVelocity)
  }

  override fun get(index: Int): FloatAnimationSpec {
    return (target as Array<FloatSpringSpec>).get(index)
  }

  /**
   * Returning null reports that there is no node for any virtual view id.
   */
  fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfoCompat? {
    return null
  }

  fun findFocus(focus: Int): AccessibilityNodeInfoCompat? {
    return null
  }

  fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
    return false
  }

  fun translate(left: Float, top: Float) {
    (target as DrawContext).canvas.translate(left, top)
  }

  fun inset(left: Float, top: Float, right: Float, bottom: Float) {
    val drawContext = target as DrawContext
    val canvas = drawContext.canvas
    // The size packs width as float bits in the high 32 bits and height in the low 32. For
    // example, 100 by 50 inset by 10 on each side and 5 at top and bottom gives 80 by 40, with the
    // canvas moved by (10, 5).
    val width = Float.fromBits((drawContext.size shr 32).toInt()) - (right + left)
    val height = Float.fromBits((drawContext.size and 4294967295L).toInt()) - (bottom + top)
    // Width and height are packed as float bits into the high and low halves of one long.
    val newSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 4294967295L)
    // Negative results throw before the size or the canvas changes.
    if (!(Float.fromBits((newSize shr 32).toInt()) >= 0.0f && Float.fromBits((newSize and 4294967295L).toInt()) >= 0.0f)) {
      InlineClassHelper.throwIllegalArgumentException("Width and height must be greater than or equal to zero")
    }
    drawContext.size = newSize
    canvas.translate(left, top)
  }

  /**
   * Scales about the pivot, whose x and y are packed like the size. It moves the origin to the
   * pivot, scales, then moves back. For example, with pivot (50, 50) and scale 2, the point (50,
   * 50) stays fixed.
   */
  fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
    val canvas = (target as DrawContext).canvas
    val pivotXBits = (pivot shr 32).toInt()
    val pivotX = Float.fromBits(pivotXBits)
    val pivotYBits = (pivot and 4294967295L).toInt()
    canvas.translate(pivotX, Float.fromBits(pivotYBits))
    canvas.scale(scaleX, scaleY)
    canvas.translate(-Float.fromBits(pivotXBits), -Float.fromBits(pivotYBits))
  }

  fun decodeColor(): Long {
    val readLong = (target as Parcel).readLong()
    val colorSpace = readLong and 63L
    // The low 6 bits hold a color-space id. Ids of 16 and above are raised by one and the upper
    // bits are kept. For example, 20 becomes 21, while 5 stays 5.
    return if (colorSpace >= 16L) (readLong and 63L.inv()) or (colorSpace + 1L) else readLong
  }

  fun decodeTextUnit(): Long {
    val parcel = target as Parcel
    val typeByte = parcel.readByte()
    // A type byte of 1 or 2 gives 1 or 2 in the high 32 bits. Any other byte means unspecified,
    // and then no float is read.
    val type = if (typeByte.toInt() == 1) 4294967296L else if (typeByte.toInt() == 2) 8589934592L else 0L
    if (TextUnitType.isEqual(type, 0L)) {
      return TextUnit.UNSPECIFIED
    }
    return Units.pack(type, parcel.readFloat())
  }

  /**
   * Resumes every pending request with Unit, in order, then empties the vector.
   */
  fun resumeAll() {
    val requests = target as MutableVector<*>
    for (index in 0 until requests.size) {
      (requests.content[index] as Request).continuation.resumeWith(Result.success(Unit))
    }

    requests.clear()
  }

  fun cancelAll(cause: CancellationException) {
    val requests = target as MutableVector<*>
    val size = requests.size
    // The continuations are copied out before any is cancelled. The final check expects cancelling
    // to have emptied the vector, so walking the vector while it shrinks would skip entries.
    val continuations = arrayOfNulls<CancellableContinuation<*>>(size)
    for (index in 0 until size) {
      continuations[index] = (requests.content[index] as Request).continuation
    }

    for (index in 0 until size) {
      continuations[index]!!.cancel(cause)
    }

    // If any request is still present after every cancel, this throws.
    if (requests.size == 0) {
      return
    } else {
      ErrorHelpers.throwIllegalStateException("uncancelled requests present")
    }
  }

  /**
   * The argument must be an array of exactly two elements, which become the two arguments of the
   * BiFunction. For example, a size-3 array throws and reports 3 in the message.
   */
  override fun apply(value: Any?): Any? {
    val args = value as Array<*>
    if (args.size != 2) {
      throw IllegalArgumentException("Array of size 2 expected but got ${args.size}")
    } else {
      return (target as BiFunction<Any?, Any?, Any?>).apply(args[0], args[1])
    }
  }

  /**
   * Runs block in a nested snapshot whose reads are recorded against channel. A null manager means
   * it has been disposed of, and that throws.
   */
  fun runAndWatch(
    channel: Channel<*>,
    block: () -> Any?
  ): Any? {
    if ((target as SubscriptionManager?) == null) {
      RuntimeErrors.throwIllegalStateException("Called runAndWatch on a manager that has been disposed of")
    }
    val manager = target as SubscriptionManager?
    if (manager is SingleChannelSubscriptionManager) {
      // A single-channel manager that meets a second channel is promoted. A multi-channel manager
      // receives its existing subscriptions, flushes them, and replaces it in target, and the old
      // manager is disposed.
      val currentChannel = manager.channel
      if (currentChannel != null && currentChannel != channel) {
        val promoted = MultiChannelSubscriptionManager()
        val existingChannel = manager.channel
        if (existingChannel == null) {
          RuntimeErrors.throwIllegalStateException("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
        }
        val keys = manager.keys
        val subscriptions = promoted.subscriptions
        if (keys == null) {
          val key = manager.key!!
          subscriptions.add(ChannelSubscription(existingChannel, key))
        } else {
          val elements = keys.elements
          val metadata = keys.metadata
          val lastGroup = metadata.size - 2
          if (lastGroup >= 0) {
            // Each metadata long holds eight slot bytes; a byte below 0x80 marks an occupied slot.
            var group = 0
            while (true) {
              var slots = metadata[group]
              // A group whose eight bytes all have the high bit set and the low bit clear holds no
              // element, and it is skipped without scanning.
              if (((slots.inv() shl 7) and slots and -0x7F7F7F7F7F7F7F80L) != -0x7F7F7F7F7F7F7F80L) {
                // Earlier groups scan all 8 slots. For the last group, (group - lastGroup).inv()
                // is -1, so its top bit makes the count 7, and the loop stops after it.
                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                for (slot in 0 until slotCount) {
                  if ((slots and 255L) < 128L) {
                    val element = elements[(group shl 3) + slot]
                    subscriptions.add(ChannelSubscription(existingChannel, element))
                  }
                  slots = slots shr 8
                }
                if (slotCount != 8) {
                  break
                }
              }
              if (group == lastGroup) {
                break
              }
              group++
            }
          }
        }
        promoted.flushPending()
        manager.dispose()
        target = promoted
      }
    }
    val active = target as SubscriptionManager
    val readObserver = active.readObserverFor(channel)
    // The nested snapshot is created with the read observer before watching starts, so every read
    // inside block is seen.
    val snapshot = Snapshots.current().takeNestedSnapshot(readObserver)
    active.startWatching(channel)
    val result = try {
      val previous = snapshot.makeCurrent()
      try {
        block.invoke()
      } finally {
        // The previous snapshot comes back even if block throws. The nested snapshot is disposed
        // in the outer finally in the same way.
        Snapshot.restoreCurrent(previous)
      }
    } finally {
      snapshot.dispose()
    }
    // Pending changes are flushed only when block returns normally, because an exception skips
    // this line.
    active.flushPending()
    return result
  }

  /**
   * Looks for a finished cache file named after the URL, trying JSON, then ZIP, then GZIP. Temp
   * files are never matched.
   */
  fun available(file: String): File? {
    var file_ = File(cacheDir(), makeCacheKey(file, FileExtension.JSON, false))
    if (file_.exists()) return file_

    file_ = File(cacheDir(), makeCacheKey(file, FileExtension.ZIP, false))
    if (file_.exists()) return file_

    file_ = File(cacheDir(), makeCacheKey(file, FileExtension.GZIP, false))
    if (file_.exists()) return file_

    return null
  }


  /**
   * Copies the stream in 1 KiB chunks into a temp-named file in the cache directory. Both streams
   * are closed even if the copy fails, so the caller's input stream is consumed and closed.
   */
  @Throws(IOException::class)
  fun writeTempCacheFile(url: String, stream: InputStream, extension: FileExtension): File {
    val fileName = makeCacheKey(url, extension, true)
    val file = File(cacheDir(), fileName)
    var fileOutputStream: OutputStream?

    try {
      fileOutputStream = FileOutputStream(file)

      try {
        val buffer = ByteArray(1024)
        var read: Int
        while (stream.read(buffer).also { read = it } != -1) {
          fileOutputStream.write(buffer, 0, read)
        }

        fileOutputStream.flush()
      } finally {
        fileOutputStream.close()
      }
    } finally {
      stream.close()
    }

    return file
  }

  /**
   * Makes sure lottie_network_cache exists as a directory under the context's cache dir. A plain
   * file with that name is deleted first.
   */
  fun cacheDir(): File {
    val context = (target as CacheDirProvider).context
    val file = File(context.cacheDir, "lottie_network_cache")
    if (file.isFile) {
      file.delete()
    }
    if (!file.exists()) {
      file.mkdirs()
    }
    return file
  }

  /**
   * Builds a display name for a track. The track type comes from the MIME type; if that is
   * unknown, from the codecs; otherwise from width, height, channel count and sample rate.
   * Example: 1,500,000 bps gives 1.5 in the bitrate string.
   */
  fun getTrackName(format: Format): String {
    val resources = target as Resources
    val mimeType = format.sampleMimeType
    val bitrate = format.bitrate
    val channelCount = format.channelCount
    val height = format.height
    val width = format.width
    val codecs = format.codecs
    var trackType = MimeTypes.getTrackType(mimeType)
    if (trackType == -1) {
      var videoType: String? = null
      if (codecs != null) {
        val codecList = if (TextUtils.isEmpty(codecs)) {
          emptyList()
        } else {
          codecs.trim { it <= ' ' }.split(Regex("(\\s*,\\s*)"))
        }
        for (codec in codecList) {
          val mediaType = MimeTypes.getMediaMimeType(codec)
          if (mediaType != null && MimeTypes.isVideo(mediaType)) {
            videoType = mediaType
            break
          }
        }
      }
      if (videoType == null) {
        var audioType: String? = null
        if (codecs != null) {
          val codecList = if (TextUtils.isEmpty(codecs)) {
            emptyList()
          } else {
            codecs.trim { it <= ' ' }.split(Regex("(\\s*,\\s*)"))
          }
          for (codec in codecList) {
            val mediaType = MimeTypes.getMediaMimeType(codec)
            if (mediaType != null && MimeTypes.isAudio(mediaType)) {
              audioType = mediaType
              break
            }
          }
        }
        // With no video or audio codec, any width or height means type 2. Missing channel count
        // and sample rate means -1. Anything else is type 1.
        trackType = if (audioType == null) {
          if (width != -1 || height != -1) {
            2
          } else if (channelCount == -1 && format.sampleRate == -1) {
            -1
          } else {
            1
          }
        } else {
          1
        }
      } else {
        trackType = 2
      }
    }
    val trackName = if (trackType == 2) {
      joinWithSeparator(
        buildRoleString(format),
        if (width != -1 && height != -1) resources.getString(R.string.exo_track_resolution, width, height) else "",
        if (bitrate != -1) resources.getString(R.string.exo_track_bitrate, bitrate / 1E06f) else ""
      )
    } else if (trackType == 1) {
      joinWithSeparator(
        buildLanguageOrLabelString(format),
        if (channelCount != -1 && channelCount >= 1) {
          when (channelCount) {
            1 -> resources.getString(R.string.exo_track_mono)
            2 -> resources.getString(R.string.exo_track_stereo)
            // Six or seven channels use the 5.1 string. Counts of 3 to 5, or above 8, use the
            // generic surround string.
            6, 7 -> resources.getString(R.string.exo_track_surround_5_point_1)
            8 -> resources.getString(R.string.exo_track_surround_7_point_1)
            else -> resources.getString(R.string.exo_track_surround)
          }
        } else {
          ""
        },
        if (bitrate != -1) resources.getString(R.string.exo_track_bitrate, bitrate / 1E06f) else ""
      )
    } else {
      buildLanguageOrLabelString(format)
    }
    // An empty name falls back to the unknown-name string, which includes the language if the
    // language is not blank, or otherwise to the plain unknown string.
    if (trackName.isNotEmpty()) {
      return trackName
    }
    val language = format.language
    if (language != null && language.trim { it <= ' ' }.isNotEmpty()) {
      return resources.getString(R.string.exo_track_unknown_name, language)
    }
    return resources.getString(R.string.exo_track_unknown)
  }

  /**
   * Joins the non-empty items pairwise through the exo_item_list string. For example, ("", "A",
   * "B") gives exo_item_list(A, B), and all-empty items give "".
   */
  fun joinWithSeparator(vararg items: String): String {
    var result = ""
    for (item in items) {
      if (item.isNotEmpty()) {
        result = if (TextUtils.isEmpty(result)) {
          item
        } else {
          (target as Resources).getString(R.string.exo_item_list, result, item)
        }
      }
    }
    return result
  }

  fun buildLanguageOrLabelString(format: Format): String {
    val language = format.language
    val label = format.label
    var displayName: String
    // An empty language, or und, gives no display name.
    if (!TextUtils.isEmpty(language) && "und" != language) {
      val languageLocale = Locale.forLanguageTag(language)
      val displayLocale = Locale.getDefault(Locale.Category.DISPLAY)
      displayName = languageLocale.getDisplayName(displayLocale)
      if (!TextUtils.isEmpty(displayName)) {
        try {
          // The first code point is uppercased in the display locale, so a two-unit character is
          // handled as one. For example, français becomes Français.
          val firstCodePointEnd = displayName.offsetByCodePoints(0, 1)
          displayName = displayName.substring(0, firstCodePointEnd).uppercase(displayLocale) +
            displayName.substring(firstCodePointEnd)
        } catch (e: IndexOutOfBoundsException) {
        }
      } else {
        displayName = ""
      }
    } else {
      displayName = ""
    }
    // If neither a language nor a role is present, the label is used, and a null or empty label
    // gives "".
    val languageAndRole = joinWithSeparator(displayName, buildRoleString(format))
    return if (TextUtils.isEmpty(languageAndRole)) {
      if (TextUtils.isEmpty(label)) "" else label
    } else {
      languageAndRole
    }
  }

  /**
   * Flags 2, 4 and 8 add the alternate, supplementary and commentary names, in that order. Either
   * bit of 0x440 appends the closed-captions name.
   */
  fun buildRoleString(format: Format): String {
    val resources = target as Resources
    val roleFlags = format.roleFlags
    val flags = format.roleFlags
    var roles = if ((roleFlags and 2) != 0) {
      resources.getString(R.string.exo_track_role_alternate)
    } else {
      ""
    }
    if ((flags and 4) != 0) {
      roles = joinWithSeparator(roles, resources.getString(R.string.exo_track_role_supplementary))
    }
    if ((flags and 8) != 0) {
      roles = joinWithSeparator(roles, resources.getString(R.string.exo_track_role_commentary))
    }
    if ((flags and 0x440) != 0) {
      return joinWithSeparator(roles, resources.getString(R.string.exo_track_role_closed_captions))
    }
    return roles
  }

  companion object {
    @JvmStatic
    fun makeCacheKey(url: String, extension: FileExtension, isTemp: Boolean): String {
      var suffix = extension.extension
      if (isTemp) {
        suffix = ".temp" + suffix
      }

      // Names that would get too long are replaced by the MD5 hex digest of the URL.
      val filename: String = url.replace("\\W+".toRegex(), "")
      // 242 minus the suffix length is the longest name part kept as it is. Longer names are
      // replaced by 32 hex digits of an MD5 digest of the stripped name.
      val maxLength = 242 - suffix.length
      if (filename.length > maxLength) {
        val messageDigest: MessageDigest
        messageDigest = try {
          MessageDigest.getInstance("MD5")
        } catch (ignored: NoSuchAlgorithmException) {
          // Without MD5, the stripped name is cut to the maximum length instead.
          return "lottie_cache_" + filename.substring(0, maxLength) + suffix
        }

        val digest = messageDigest.digest(filename.toByteArray())
        val sb = StringBuilder()
        for (b in digest) {
          // %02x on a Byte prints two hex digits even for negative bytes, so each byte adds
          // exactly two characters.
          sb.append(String.format("%02x", b))
        }

        return "lottie_cache_" + sb + suffix
      }

      return "lottie_cache_$filename$suffix"
    }

  }

}
