// Replacement for the outside GL framework: a fixed-depth stack of matrices.
package com.fruitsmobile.basket.util;

import com.fruitsmobile.basket.math.Matrix;

public class MatrixStack {
	private final Matrix[] stack;
	private int top;

	public MatrixStack(int depth) {
		stack = new Matrix[depth];
		for (int i = 0; i < depth; i++) stack[i] = new Matrix();
	}

	public void reset() {
		top = 0;
	}

	public Matrix top() {
		return stack[top];
	}

	/** The new top starts as a copy of the old one. */
	public void push() {
		stack[top + 1].getBuffer().put(stack[top].getBuffer());
		top++;
	}

	public void pop() {
		top--;
	}
}
