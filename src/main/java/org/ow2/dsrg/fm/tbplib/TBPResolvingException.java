/*
 * Unchecked exception that, per BindingTest, Binding throws on a repeated binding or a mismatched
 * type.
 */
package org.ow2.dsrg.fm.tbplib;

/**
 * Thrown when a behaviour specification cannot be resolved.
 */
public class TBPResolvingException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public TBPResolvingException(final String message) {
		super(message);
	}
}
