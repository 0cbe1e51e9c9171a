/*
 * Decodes subtitle samples by handing each input buffer's bytes to one SubtitleParser and storing
 * the resulting Subtitle, with the sample's timing, in the output buffer. The pools hold two input
 * and two output buffers, whose types decode casts to. A parser failure is returned as a
 * SubtitleDecoderException rather than thrown, and null means success; setPositionUs does nothing.
 */
package app.subtitle.cues;

import decoder.DecoderException;
import decoder.DecoderInputBuffer;
import decoder.OutputBuffer;
import decoder.SimpleDecoder;

import java.nio.ByteBuffer;

import subtitle.Subtitle;
import subtitle.SubtitleDecoder;
import subtitle.SubtitleDecoderException;
import subtitle.SubtitleInputBuffer;
import subtitle.SubtitleOutputBuffer;
import subtitle.SubtitleParser;
import app.util.DialogHelper;

public final class CueDecoder extends SimpleDecoder implements SubtitleDecoder {

    public final SubtitleParser parser;

    public CueDecoder(SubtitleParser parser) {
        super(new SubtitleInputBuffer[2], new SubtitleOutputBuffer[2]);
        DecoderInputBuffer[] decoderInputBuffers = this.availableInputBuffers;
        // Requires every input buffer to be in the available pool before they are all resized.
        DialogHelper.checkState(this.availableInputBufferCount == decoderInputBuffers.length);
        for (DecoderInputBuffer inputBuffer : decoderInputBuffers) {
            // Reserves 1024 bytes in each input buffer up front.
            inputBuffer.ensureSpaceForWrite(1024);
        }
        this.parser = parser;
    }

    @Override
    public final void setPositionUs(long timeUs) {

    }

    @Override
    public final DecoderInputBuffer createInputBuffer() {
        return new SubtitleInputBuffer(1);
    }

    @Override
    public final OutputBuffer createOutputBuffer() {
        return new SubtitleOutputBuffer(this);
    }

    @Override
    public final DecoderException createUnexpectedDecodeException(Throwable error) {
        return new SubtitleDecoderException("Unexpected decode error", error);
    }

    @Override
    public final DecoderException decode(DecoderInputBuffer inputBuffer, OutputBuffer outputBuffer, boolean reset) {
        SubtitleInputBuffer subtitleInputBuffer = (SubtitleInputBuffer) inputBuffer;
        SubtitleOutputBuffer subtitleOutputBuffer = (SubtitleOutputBuffer) outputBuffer;
        try {
            // Keeps the catch clause below valid.
            if (false) {
                throw (SubtitleDecoderException) null;
            }
            ByteBuffer byteBuffer = subtitleInputBuffer.data;
            // getClass() throws NullPointerException here if the buffer has no data.
            byteBuffer.getClass();
            byte[] array = byteBuffer.array();
            // Parsing reads the backing array from index 0 up to limit, not from the buffer's
            // current position.
            int limit = byteBuffer.limit();
            SubtitleParser subtitleParser = this.parser;
            // Resetting first drops parser state left by earlier samples when the caller asks for
            // a fresh start.
            if (reset) {
                subtitleParser.reset();
            }
            Subtitle subtitle = subtitleParser.parse(array, 0, limit);
            long timeUs = subtitleInputBuffer.timeUs;
            long subsampleOffsetUs = subtitleInputBuffer.subsampleOffsetUs;
            subtitleOutputBuffer.timeUs = timeUs;
            subtitleOutputBuffer.subtitle = subtitle;
            // Long.MAX_VALUE means no subsample offset, so the sample time is used; e.g. timeUs
            // 2000000 with offset Long.MAX_VALUE gives 2000000.
            subtitleOutputBuffer.subsampleOffsetUs = subsampleOffsetUs != Long.MAX_VALUE ? subsampleOffsetUs : timeUs;
            subtitleOutputBuffer.shouldBeSkipped = false;
            return null;
        } catch (SubtitleDecoderException subtitleDecoderException) {
            return subtitleDecoderException;
        }
    }

}
