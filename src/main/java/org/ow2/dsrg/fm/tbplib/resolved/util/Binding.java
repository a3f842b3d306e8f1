package org.ow2.dsrg.fm.tbplib.resolved.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ow2.dsrg.fm.tbplib.TBPResolvingException;
import org.ow2.dsrg.fm.tbplib.resolved.ConstantRef;
import org.ow2.dsrg.fm.tbplib.resolved.FPRef;
import org.ow2.dsrg.fm.tbplib.resolved.Reference;

/**
 * Binding of a method signature.
 */
public class Binding {
	private final MethodSignature ms;
	private final Map<String, Reference> actual_values;

	public Binding(MethodSignature ms) {
		this.ms = ms;
		this.actual_values = new HashMap<>();
	}

	public String getFullname() {
		return ms.getFullname();
	}

	public MethodSignature getMethodSignature() {
		return ms;
	}

	/**
	 * Returns the names of parameters that are either unbound or bound to a
	 * non-constant reference.
	 *
	 * @return the parameter names not bound to a constant reference
	 */
	public List<String> getParameterNamesNotBoundToConstant() {
		// Lists exactly the parameters that extractConstantBinding leaves unbound, in signature
		// order.
		final List<String> res = new ArrayList<>();
		for (final String param : ms.getParamNames())
			if (!(actual_values.get(param) instanceof ConstantRef))
				res.add(param);
		return res;
	}

	/**
	 * Extracts the binding that only references constant references.
	 *
	 * @return the extracted binding pointing only to constant references
	 */
	public Binding extractConstantBinding() {
		// Parameters bound to non-constant references stay unbound in the copy, so it reports
		// isBound only when every value is constant.
		final Binding copy = new Binding(ms);
		for (final String param : ms.getParamNames()) {
			final Reference actual = actual_values.get(param);
			if (actual instanceof ConstantRef)
				copy.bindParameter(param, actual);
		}
		return copy;
	}

	/**
	 * A parameter can be bound only once, and only to a reference whose type equals the declared
	 * type exactly. Because of this, the map size in isBound counts distinct bound parameters.
	 */
	public void bindParameter(String param, Reference value) {
		if (actual_values.containsKey(param))
			throw new TBPResolvingException("Method parameter " + param + " is already bound.");
		if (!ms.getParamTypes().get(param).equals(value.getType()))
			throw new TBPResolvingException("Method parameter " + param + " has type "
					+ ms.getParamTypes().get(param).getName() + " while " + value.getName() + " has type "
					+ value.getType().getName());
		actual_values.put(param, value);
	}

	public Reference getValue(final String param) {
		final Reference res = actual_values.get(param);
		// With assertions disabled, an unbound parameter yields null here.
		assert res != null;
		return res;
	}

	/**
	 * The list follows signature order and holds null for each unbound parameter.
	 */
	public List<Reference> getValues() {
		final List<Reference> res = new ArrayList<>(actual_values.size());
		for (final String param : ms.getParamNames())
			res.add(actual_values.get(param));
		return res;
	}

	public boolean isBound() {
		return actual_values.size() == ms.getParamNames().size();
	}

	/**
	 * Creates a new binding of the same method signature by cloning this one
	 * and replacing formal parameters with their values in the given parent binding.
	 *
	 * @param parent the parent binding from which values are extracted
	 * @return the new binding
	 */
	public Binding rebind(final Binding parent) {
		// Each FPRef value is replaced by whatever the parent binds under that reference's name,
		// so the parent must bind every such name to a value of the parameter's type. Other
		// references are carried over as they are.
		final Binding result = new Binding(ms);
		assert parent.isBound();
		for (final Map.Entry<String, Reference> entry : actual_values.entrySet()) {
			Reference nvalue = entry.getValue();
			if (nvalue instanceof FPRef)
				nvalue = parent.actual_values.get(nvalue.getName());
			result.bindParameter(entry.getKey(), nvalue);
		}
		return result;
	}

	@Override
	public String toString() {
		final int psize = actual_values.size();
		if (psize > 0) {
			final StringBuilder strb = new StringBuilder();
			final List<String> params = new ArrayList<>(ms.getParamNames());
			params.retainAll(actual_values.keySet());
			strb.append(getMethodSignature().getFullname());
			strb.append("(");
			// Lists the bound parameters in signature order.
			for (int i = 0; i < psize - 1; i++) {
				final String param = params.get(i);
				final Reference value = actual_values.get(param);
				strb.append(param).append(" = ").append(value.getName()).append(", ");
			}
			final String param = params.get(psize - 1);
			strb.append(param).append(" = ").append(this.actual_values.get(param).getName()).append(")");
			return strb.toString();
		} else
			return getMethodSignature().toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + actual_values.hashCode();
		result = prime * result + ms.hashCode();
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof Binding))
			return false;
		final Binding other = (Binding) obj;
		if (!actual_values.equals(other.actual_values))
			return false;
		if (!ms.equals(other.ms))
			return false;
		return true;
	}
}
