/*
 * Builds a binding of Log.write whose level is the constant INFO and whose doc is the formal
 * parameter doc of the enclosing Store.save. It prints that binding and its non-constant
 * parameters, then rebinds it against a call save(doc = REPORT).
 */
import java.util.LinkedHashMap;
import java.util.Map;

import org.ow2.dsrg.fm.tbplib.resolved.ConstantRef;
import org.ow2.dsrg.fm.tbplib.resolved.FPRef;
import org.ow2.dsrg.fm.tbplib.resolved.Type;
import org.ow2.dsrg.fm.tbplib.resolved.util.Binding;
import org.ow2.dsrg.fm.tbplib.resolved.util.MethodSignature;

/**
 * Binds a call of Log.write(level, doc) made inside Store.save(doc), then rebinds it against a
 * call of Store.save.
 */
public class BindingExample {
	public static void main(final String[] args) {
		final Type level = new Type("Level");
		final Type document = new Type("Document");
		// A LinkedHashMap keeps level before doc, which is the order that MethodSignature records.
		final Map<String, Type> write_params = new LinkedHashMap<>();
		write_params.put("level", level);
		write_params.put("doc", document);
		final Binding write = new Binding(new MethodSignature("Log.write", write_params));
		write.bindParameter("level", new ConstantRef("INFO", level));
		// Naming save's own parameter doc is what lets the later rebind replace this reference.
		write.bindParameter("doc", new FPRef("doc", document));
		System.out.println(write);
		System.out.println("Not bound to a constant: " + write.getParameterNamesNotBoundToConstant());

		final Binding save = new Binding(new MethodSignature("Store.save", Map.of("doc", document)));
		save.bindParameter("doc", new ConstantRef("REPORT", document));
		// Going by what BindingTest expects of rebind, doc takes save's value REPORT while the
		// constant INFO is kept.
		System.out.println("Rebound: " + write.rebind(save));
	}
}
