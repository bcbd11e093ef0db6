/*
 * Gson deserializers that never fail on a bad value. The number and string ones log the problem
 * and fall back to zero or an empty string. The Unit one always yields Unit.INSTANCE, and the Void
 * one always yields null. GsonUtils registers them for both primitive and boxed types.
 */
package cn.garbevel.library.net.gson;

import cn.garbevel.common.xlog.xLog;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import kotlin.Unit;

class JsonDeserializers {
    static class UnitJsonDeserializer implements JsonDeserializer<Unit> {
        @Override
        public Unit deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context) throws com.google.gson.JsonParseException {
            // The JSON content is ignored, so a body of any shape maps to Unit.
            return Unit.INSTANCE;
        }
    }

    static class IntegerJsonDeserializer implements JsonDeserializer<Integer> {
        @Override
        public Integer deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context) {
            // This is the fallback result. A value that cannot be read as an int, such as the
            // string abc or an object, makes getAsInt throw, and the field gets 0 instead of
            // failing the whole parse.
            int value = 0;
            try {
                value = json.getAsInt();
            } catch (Exception e) {
                xLog.e("xng_net", String.format("IntegerJsonDeserializer-deserialize-error:%s exception  %s", json.toString(), e.toString()));
                return value;
            }
            return value;
        }
    }

    static class FloatJsonDeserializer implements JsonDeserializer<Float> {
        @Override
        public Float deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context) {
            // Same fallback as the integer case: an unreadable value becomes 0.0f after the error
            // is logged.
            float value = 0;
            try {
                value = json.getAsFloat();
            } catch (Exception e) {
                xLog.e("xng_net", String.format("FloatJsonDeserializer-deserialize-error:%s exception  %s", json.toString(), e.toString()));
                return value;
            }
            return value;
        }
    }

    static class DoubleJsonDeserializer implements JsonDeserializer<Double> {
        @Override
        public Double deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context) {
            // An unreadable value becomes 0.0 after the error is logged.
            double value = 0;
            try {
                value = json.getAsDouble();
            } catch (Exception e) {
                xLog.e("xng_net", String.format("DoubleJsonDeserializer-deserialize-error:%s exception  %s", json.toString(), e.toString()));
                return value;
            }
            return value;
        }
    }

    static class StringJsonDeserializer implements JsonDeserializer<String> {
        @Override
        public String deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context) {
            // Primitives such as the number 12 come back as the text 12. An object makes
            // getAsString throw, and the field gets an empty string instead.
            String value = "";
            try {
                value = json.getAsString();
            } catch (Exception e) {
                xLog.e("xng_net", String.format("StringJsonDeserializer-deserialize-error:%s exception  %s", json.toString(), e.toString()));
                return value;
            }
            return value;
        }
    }

    static class VoidJsonDeserializer implements JsonDeserializer<Void> {
        @Override
        public Void deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context) throws com.google.gson.JsonParseException {
            // Any JSON content yields null for Void targets.
            return null;
        }
    }
}
