/*
 * Immutable name-and-type pair shared by constant and formal-parameter references; the fields are
 * set only once, in the constructor.
 */
package org.ow2.dsrg.fm.tbplib.resolved;

/**
 * A named reference to a value of a type.
 */
public abstract class Reference {
	private final String name;
	private final Type type;

	protected Reference(final String name, final Type type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public Type getType() {
		return type;
	}
}
