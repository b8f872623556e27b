// Stand-in for ExoPlayer 2.15's DefaultLoadControl: only what this project calls; see README.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.DefaultAllocator;

public final class DefaultLoadControl implements LoadControl {
    public final DefaultAllocator allocator;

    private DefaultLoadControl(DefaultAllocator allocator) {
        this.allocator = allocator;
    }

    public static final class Builder {
        private DefaultAllocator allocator;

        public Builder setAllocator(DefaultAllocator allocator) {
            this.allocator = allocator;
            return this;
        }

        public DefaultLoadControl createDefaultLoadControl() {
            // With no allocator set, this stub keeps null, where the library's builder makes a
            // DefaultAllocator.
            return new DefaultLoadControl(allocator);
        }
    }
}
