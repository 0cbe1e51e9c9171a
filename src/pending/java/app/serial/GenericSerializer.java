package app.serial;

/**
 * A serializer that exposes the serializers of its children and type parameters.
 */
public interface GenericSerializer extends ct.a_2 {

	/**
	 * @return the serializers of the child elements.
	 */
	ct.a_2[] childSerializers();

	/**
	 * @return the serializers of the type parameters; none by default.
	 */
	default ct.a_2[] typeParametersSerializers() {
		// Serializers without type parameters can rely on this shared default.
		return SerializerSupport.b;
	}
}
