/*
 * Holds a method's full name and typed parameters. The parameter order is kept apart from the
 * name-to-type lookup, so that toString and callers of getParamNames list parameters in
 * declaration order.
 */
package org.ow2.dsrg.fm.tbplib.resolved.util;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.ow2.dsrg.fm.tbplib.resolved.Type;

/**
 * Signature of a method: its full name and its typed formal parameters.
 */
public class MethodSignature {
	private final String fullname;
	private final List<String> param_names;
	private final Map<String, Type> param_types;

	/**
	 * @param fullname the full name of the method
	 * @param param_types the type of each parameter, iterated in declaration order (e.g. a LinkedHashMap)
	 */
	public MethodSignature(final String fullname, final Map<String, Type> param_types) {
		this.fullname = fullname;
		// The order is taken from the caller's map here because Map.copyOf gives no defined
		// iteration order. Both copies throw on null names or types.
		this.param_names = List.copyOf(param_types.keySet());
		this.param_types = Map.copyOf(param_types);
	}

	public String getFullname() {
		return fullname;
	}

	public List<String> getParamNames() {
		return param_names;
	}

	public Map<String, Type> getParamTypes() {
		return param_types;
	}

	@Override
	public String toString() {
		// For name m with parameters a and b of type int, this yields "m(int a, int b)".
		return param_names.stream().map(param -> param_types.get(param).getName() + " " + param)
				.collect(Collectors.joining(", ", fullname + "(", ")"));
	}
}
