/*
 * Builds one shared lookup table from Play Services FIDO2 ErrorCode constants to FidoError
 * objects, each made from an integer. linkedMapOf keeps insertion order, so iteration begins with
 * UNKNOWN_ERR, and get returns null for any ErrorCode not listed.
 */
package app.fido.errors;

import com.google.android.gms.fido.fido2.api.common.ErrorCode;

import java.util.LinkedHashMap;

import fido.FidoError;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class ErrorCodeMap {

    /**
     * Public, static and mutable: every caller shares this one LinkedHashMap, so a put anywhere
     * changes lookups everywhere.
     */
    public static final LinkedHashMap errorMap = MapsKt.linkedMapOf(
            TuplesKt.to(ErrorCode.UNKNOWN_ERR, new FidoError(26)),
            TuplesKt.to(ErrorCode.ABORT_ERR, new FidoError(0)),
            TuplesKt.to(ErrorCode.ATTESTATION_NOT_PRIVATE_ERR, new FidoError(16)),
            TuplesKt.to(ErrorCode.CONSTRAINT_ERR, new FidoError(1)),
            TuplesKt.to(ErrorCode.DATA_ERR, new FidoError(3)),
            TuplesKt.to(ErrorCode.INVALID_STATE_ERR, new FidoError(10)),
            TuplesKt.to(ErrorCode.ENCODING_ERR, new FidoError(4)),
            TuplesKt.to(ErrorCode.NETWORK_ERR, new FidoError(12)),
            TuplesKt.to(ErrorCode.NOT_ALLOWED_ERR, new FidoError(14)),
            TuplesKt.to(ErrorCode.NOT_SUPPORTED_ERR, new FidoError(17)),
            TuplesKt.to(ErrorCode.SECURITY_ERR, new FidoError(22)),
            TuplesKt.to(ErrorCode.TIMEOUT_ERR, new FidoError(24))
    );

}
