/*
 * Tests Binding's contract against a signature m(int a, int b). Each parameter is bound once and
 * type-checked, and values are kept in declaration order. A binding splits into constant and
 * formal-parameter parts, rebinds against an enclosing call, and is printed and compared. Every
 * test builds fresh bindings, mostly through bind.
 */
package org.ow2.dsrg.fm.tbplib.resolved.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.ow2.dsrg.fm.tbplib.TBPResolvingException;
import org.ow2.dsrg.fm.tbplib.resolved.ConstantRef;
import org.ow2.dsrg.fm.tbplib.resolved.FPRef;
import org.ow2.dsrg.fm.tbplib.resolved.Reference;
import org.ow2.dsrg.fm.tbplib.resolved.Type;

public class BindingTest {
	private final Type num = new Type("int");
	private final MethodSignature ms;
	private final Reference one = new ConstantRef("ONE", num);
	private final Reference x = new FPRef("x", num);

	/**
	 * Declaration order a then b is the order that getValues and toString follow.
	 */
	public BindingTest() {
		final Map<String, Type> params = new LinkedHashMap<>();
		params.put("a", num);
		params.put("b", num);
		ms = new MethodSignature("m", params);
	}

	private Binding bind(final Reference a, final Reference b) {
		final Binding res = new Binding(ms);
		res.bindParameter("a", a);
		res.bindParameter("b", b);
		return res;
	}

	@Test
	public void bindsEveryParameter() {
		final Binding binding = new Binding(ms);
		// Binding only b leaves null in slot 0 for a, and isBound stays false until every
		// parameter is bound.
		binding.bindParameter("b", one);
		assertFalse(binding.isBound());
		assertEquals(Arrays.asList(null, one), binding.getValues());
		binding.bindParameter("a", x);
		assertTrue(binding.isBound());
		assertSame(x, binding.getValue("a"));
		assertEquals(Arrays.asList(x, one), binding.getValues());
	}

	@Test
	public void rejectsSecondBindingAndOtherType() {
		final Binding binding = new Binding(ms);
		binding.bindParameter("a", one);
		assertThrows(TBPResolvingException.class, () -> binding.bindParameter("a", one));
		// The message names the parameter, the reference and both type names.
		final Exception e = assertThrows(TBPResolvingException.class,
				() -> binding.bindParameter("b", new ConstantRef("s", new Type("String"))));
		assertEquals("Method parameter b has type int while s has type String", e.getMessage());
	}

	@Test
	public void extractsConstantPart() {
		final Binding binding = bind(x, one);
		assertEquals(Arrays.asList("a"), binding.getParameterNamesNotBoundToConstant());
		// The constant part keeps ONE for b and leaves a unbound, because x is a formal-parameter
		// reference.
		final Binding constant = binding.extractConstantBinding();
		assertFalse(constant.isBound());
		assertEquals(Arrays.asList(null, one), constant.getValues());
	}

	@Test
	public void rebindsAgainstParent() {
		final Binding parent = new Binding(new MethodSignature("p", Map.of("x", num)));
		final Reference two = new ConstantRef("TWO", num);
		parent.bindParameter("x", two);
		// x names the parent's parameter x, so it becomes TWO; the constant ONE is kept, giving
		// [TWO, ONE].
		assertEquals(Arrays.asList(two, one), bind(x, one).rebind(parent).getValues());
	}

	@Test
	public void printsBindingOrSignature() {
		// A fully bound binding prints "name = reference", an unbound one prints the signature,
		// and a partial one prints only its bound parameters.
		assertEquals("m(a = x, b = ONE)", bind(x, one).toString());
		assertEquals("m(int a, int b)", new Binding(ms).toString());
		assertEquals("m(b = ONE)", bind(x, one).extractConstantBinding().toString());
	}

	@Test
	public void comparesByValues() {
		assertEquals(bind(x, one), bind(x, one));
		assertEquals(bind(x, one).hashCode(), bind(x, one).hashCode());
		// The same references in swapped slots must not be equal.
		assertNotEquals(bind(x, one), bind(one, x));
	}
}
