/*
 * Named type; BindingTest's mismatch message prints types by this name.
 */
package org.ow2.dsrg.fm.tbplib.resolved;

/**
 * A named type of references and method parameters.
 */
public class Type {
	private final String name;

	public Type(final String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
