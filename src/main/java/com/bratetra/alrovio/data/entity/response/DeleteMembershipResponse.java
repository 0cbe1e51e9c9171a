/*
 * Response holding one nullable Boolean, where null stays distinct from false.
 */
package com.bratetra.alrovio.data.entity.response;

public class DeleteMembershipResponse {


    public Boolean validated;

}
