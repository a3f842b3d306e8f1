/*
 * Formal-parameter reference, which BindingTest shows is replaced by the parent's value on
 * rebinding.
 */
package org.ow2.dsrg.fm.tbplib.resolved;

/**
 * A reference to a formal parameter of an enclosing method; its name is that parameter's name.
 */
public class FPRef extends Reference {
	public FPRef(final String name, final Type type) {
		super(name, type);
	}
}
