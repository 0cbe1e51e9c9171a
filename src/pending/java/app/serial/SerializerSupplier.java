/*
 * Computes one of three values for owner, chosen by kind: child serializers, type parameter
 * descriptors, or the result of SerializerSupport.c.
 */
package app.serial;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Lazily computes the child serializers, type parameter descriptors or element data of a descriptor.
 */
public final class SerializerSupplier implements Function0 {

	public final int kind;

	public final GeneratedDescriptor owner;

	public SerializerSupplier(GeneratedDescriptor owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0: {
				ct.a_2[] tmp0 = this.owner.b.childSerializers();
				// A null array is replaced by SerializerSupport.b rather than returned.
				return tmp0 == null ? SerializerSupport.b : tmp0;
			}

			case 1: {
				ct.a_2[] tmp1 = this.owner.b.typeParametersSerializers();

				// tmp2 stays null when typeParametersSerializers returns null, and that null goes
				// to SerializerSupport.b. Otherwise it holds one descriptor per serializer, in the
				// same order.
				ArrayList tmp2 = null;
				if (tmp1 != null) {
					tmp2 = new ArrayList(tmp1.length);

					for (ct.a_2 element : tmp1) {
						tmp2.add(element.getDescriptor());
					}
				}

				return SerializerSupport.b(tmp2);
			}

			// Every kind other than 0 and 1 lands here, reading owner.j's value as an et.d_2
			// array.
			default: {
				GeneratedDescriptor tmp3 = this.owner;
				return SerializerSupport.c(tmp3, (et.d_2[]) tmp3.j.getValue());
			}
		}
	}
}
