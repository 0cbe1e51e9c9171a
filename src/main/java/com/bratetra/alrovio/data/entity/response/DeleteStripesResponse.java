/*
 * Plain holder for a delete response's status and error message strings.
 */
package com.bratetra.alrovio.data.entity.response;

public class DeleteStripesResponse{
	public String status;
	public String errorMessage;
}
