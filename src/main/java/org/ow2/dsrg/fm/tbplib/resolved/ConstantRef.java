/*
 * Constant reference, which BindingTest shows is kept unchanged when a binding is rebound.
 */
package org.ow2.dsrg.fm.tbplib.resolved;

/**
 * A reference to a constant value of a type; its name is the constant's name.
 */
public class ConstantRef extends Reference {
	public ConstantRef(final String name, final Type type) {
		super(name, type);
	}
}
