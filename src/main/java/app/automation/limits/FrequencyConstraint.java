/*
 * Holds an immutable id, a range and an allowed count, with value equality over all three fields;
 * the values are copied from a mutable Builder whose setRange stores milliseconds.
 */
package app.automation.limits;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.j_2;

import java.util.concurrent.TimeUnit;

/**
 * Model to define a constraint's count and range.
 * @hide
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class FrequencyConstraint {
	public final String id;
	public final long range;
	public final int count;

	@Override
		public final boolean equals(Object o) {
			if (this == o) {
				return true;
			} else if (o != null) {
				Class<?> aClass = o.getClass();
				// Only an exact FrequencyConstraint can match. id must be non-null here and in
				// hashCode, or a NullPointerException is thrown.
				if (FrequencyConstraint.class == aClass) {
					final FrequencyConstraint other = (FrequencyConstraint) o;
					if (this.range != other.range) {
						return false;
					} else if (this.count != other.count) {
						return false;
					} else {
						return this.id.equals(other.id);
					}
				}
			}
			return false;
		}

	@Override
		public final int hashCode() {
			// The range is folded from 64 to 32 bits by XOR with its upper half. For range 1000
			// and count 2 this gives (id.hashCode() * 31 + 1000) * 31 + 2.
			return ((this.id.hashCode() * 31 + (int) (this.range ^ this.range >>> 32)) * 31) + this.count;
		}

	@Override
		public final String toString() {
			StringBuilder builder = android.support.v4.media.d_2.c("FrequencyConstraint{id='");
			androidx.work.impl.d_2.d(builder, this.id, '\'', ", range=");
			builder.append(this.range);
			builder.append(", count=");
			return j_2.c(builder, this.count, '}');
		}

	public final static class Builder {
		public String id;
		public long range;
		public int count;

		@NonNull
			public final void setRange(long j, @NonNull TimeUnit timeUnit) {
				// For example, 2 with TimeUnit.HOURS stores 7200000.
				this.range = timeUnit.toMillis(j);
			}
	}

	public FrequencyConstraint(Builder builder) {
		this.id = builder.id;
		this.range = builder.range;
		this.count = builder.count;
	}
}
