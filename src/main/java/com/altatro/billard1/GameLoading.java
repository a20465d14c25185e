/*
 * Draws a loading screen: a background image, a label, a bar and a knob whose horizontal position
 * follows load progress. It has a fixed-function GL10 path and a shader-based GL20 path. Both
 * reset a shared MatrixStack to an orthographic width-by-height projection. Then, for each quad,
 * they push the stack, scale and translate a unit square, rewrite the shared texcoordBuffer and
 * draw four vertices as a triangle strip before popping. load for the matching GL version must run
 * before render, so the two textures and, on GL20, the static shader program exist.
 */
package com.altatro.billard1;

import com.fruitsmobile.basket.interfaces.Loading;
import com.fruitsmobile.basket.math.Matrix;
import com.fruitsmobile.basket.opengl.GL10;
import com.fruitsmobile.basket.opengl.GL20;
import com.fruitsmobile.basket.opengl.GLCommon;
import com.fruitsmobile.basket.resources.HWResourceManager;
import com.fruitsmobile.basket.resources.Location;
import com.fruitsmobile.basket.resources.ShaderProgram;
import com.fruitsmobile.basket.resources.StringCodeLocation;
import com.fruitsmobile.basket.resources.Texture;
import com.fruitsmobile.basket.util.GLHelper;
import com.fruitsmobile.basket.util.MatrixStack;
import com.fruitsmobile.basket.util.Util;

import java.nio.ByteBuffer;

public class GameLoading implements Loading {
	
	/**
	 * Vertex shader: transforms each position by u_vmatrix and passes the texture coordinate
	 * unchanged to the fragment stage.
	 */
	static public   final String vShaderSrcWithTexture =
        	"precision mediump float;"+

        	"uniform mat4 u_vmatrix;"+
        	"attribute vec4 a_Position;"+
        	"attribute vec2 a_texcoord;"+
        	"varying vec2 v_texcoord;"+

        	"void main(){"+
        	"	gl_Position = u_vmatrix * a_Position;"+
        	"	v_texcoord = a_texcoord;" +
        	"}";
 
	/**
	 * Outputs the sampled texel as is, with no tint or alpha change.
	 */
	static private   final String fShaderSrcWithTexture =
        	"precision mediump float;"+
        	"uniform sampler2D u_texture;"+
        	"varying vec2 v_texcoord;"+
        	"void main(){"+
        	"	gl_FragColor = texture2D(u_texture, v_texcoord);"+
        	"}";
	
	/**
	 * Sets the extent of the orthographic projection used by both render paths; until it is
	 * called, 800 by 480 is used.
	 */
	public void setSize(float w, float h){
		width = w;
		height = h;
	}
	
	private Texture back;
	private Texture loading;
	private float width = 800, height = 480;
	/**
	 * Textures come from the PoolHelper cache, so every instance shares the same Texture objects
	 * for these two resources; they are only created here and loaded later by load.
	 */
	public GameLoading(){
		back = PoolHelper.loadTexture(R.drawable.bg_carpet); 
		loading = PoolHelper.loadTexture(R.drawable.loading); 
	}
		
	/**
	 * Shader program that caches its two uniform locations after linking; its setters use the
	 * static GLHelper.gl20 context rather than a passed one, so they act on whatever program is
	 * currently in use.
	 */
	protected static class SpriteShaderProgram extends ShaderProgram{
        private  int uniform_texture, uniform_vmatrix;
        public SpriteShaderProgram(Location vShaderSrc, Location fShaderSrc,
                String[] attributes) {
                super(vShaderSrc, fShaderSrc, attributes);
        }

        @Override
        public void load(GLCommon gl) {
                // The shaderId check makes repeated calls from load(GL20) link only once; uniform
                // locations can only be queried after super.load has produced shaderId.
                if( shaderId==0 ){
                        // only on a GL20 context
                        if( gl.glVersion()>=0x20000 ){
                                GL20 gl20 = (GL20)gl;
                                super.load(gl);
                                
                                uniform_texture = gl20.glGetUniformLocation(shaderId, "u_texture");
                                uniform_vmatrix = gl20.glGetUniformLocation(shaderId, "u_vmatrix");
                        }
                }
        }
        
        public void setUniformTexture(Texture texture){
                // Binds the texture on unit 0 and points the sampler at unit 0, so callers need
                // not track texture units.
                GLHelper.gl20.glActiveTexture(GL20.GL_TEXTURE0);
                texture.bind();
                GLHelper.gl20.glUniform1i(uniform_texture, 0);
        }
        
        public void setUniformVertexMatrix(Matrix mat){
                GLHelper.gl20.glUniformMatrix4fv(uniform_vmatrix, 1, false, mat.getBuffer());
        }
	}
	    /**
	     * One program shared by all instances; load(GL20) loads it and render(GL20) uses it.
	     */
	    protected static SpriteShaderProgram program = new SpriteShaderProgram(
                new StringCodeLocation(vShaderSrcWithTexture),
                new StringCodeLocation(fShaderSrcWithTexture),
                new String[] { "a_Position",
                                       "a_texcoord" });

		
	private void load(GLCommon gl){
		// The isLoaded checks keep repeated load calls from loading the same texture twice.
		if( !back.isLoaded() ) back.load(gl);
		if( !loading.isLoaded() ) loading.load(gl);
	}
	@Override
	public void load(GL10 gl) {
		// The cast selects the private GLCommon overload; without it, overload resolution would
		// pick this same method and recurse.
		load((GLCommon)gl);
	}

	@Override
	public void load(GL20 gl) {
		load((GLCommon)gl);
		// Only render(GL20) needs the shader program, so only this path loads it.
		program.load(gl);
	}

	/**
	 * Two levels suffice: the base projection plus one pushed copy per quad.
	 */
	MatrixStack stack = new MatrixStack(2);
	Matrix texcoordMatrix = new Matrix();
	/**
	 * Unit square centered on the origin, ordered so a four-vertex triangle strip covers it with
	 * two triangles; scaling by e.g. 396 by 24 turns it into a quad of that size around the
	 * current origin.
	 */
	ByteBuffer vertexBuffer = Util.createFloatBuffer( new float[]{
			-0.5f, -0.5f,
			-0.5f, 0.5f,
			0.5f,  -0.5f,
			0.5f, 0.5f, 
	});
	
	/**
	 * The initial contents are overwritten by bglWriteRect2DPoint before every draw, so each quad
	 * picks its own region of the bound texture.
	 */
	ByteBuffer texcoordBuffer = Util.createFloatBuffer( new float[]{
			0.0f, 0.0f,
			0.0f, 1.0f,
			1.0f, 0.0f,
			1.0f, 1.0f, 
	});
	
	@Override
	public void render(GL10 gl) {
		gl.glClearColor(0, 0, 0, 0);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// With the color array off, the constant white set by glColor4f applies to every vertex.
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		gl.glColor4f(1, 1, 1, 1);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		
		stack.reset();
		// Base matrix for every quad; each block below pushes a copy, applies its own transform
		// and pops back to this one.
		stack.top().loadOrtho2D(0, 0, width, height);
		gl.glVertexPointer(2,  GL10.GL_FLOAT, 0, vertexBuffer);
		stack.push();
		{
			// Scales the unit quad to the background image's pixel size; the texcoord rectangle
			// uses the image's width and height proportions, so only the image part of the texture
			// is sampled.
			stack.top().pushScale2D(back.getImageWidth(), back.getImageHeight());
			gl.glLoadMatrixf(stack.top().getBuffer());
			back.bind();
			gl.bglWriteRect2DPoint(texcoordBuffer, 0, 0, back.getImageWidthProportion(), back.getImageHeightProportion());
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texcoordBuffer);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}
		stack.pop();
		{
			stack.push();
			stack.top().pushTranslate2D(0, -80);
			stack.top().pushScale2D(127, 49);
			gl.glLoadMatrixf(stack.top().getBuffer());
			loading.bind();
			gl.bglWriteRect2DPoint(texcoordBuffer, 0, 56/256.0f, 127/256.0f, 196/256.0f );
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texcoordBuffer);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			stack.pop();
		}
		{
			stack.push();
			stack.top().pushScale2D(396, 24);
			gl.glLoadMatrixf(stack.top().getBuffer());
			// No bind here: this quad samples the loading texture still bound by the previous
			// block.
			gl.bglWriteRect2DPoint(texcoordBuffer, 0, 0, 253/256.0f, 48/256.0f);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texcoordBuffer);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			stack.pop();
		}
		{
			// Progress is the smaller of the two loading fractions minus 0.5; !(per < per2) also
			// takes per2 when per is NaN. The cap of 0.5 keeps the knob offset at most 380 * 0.5 =
			// 190. For example, fractions 0.3 and 0.8 give per = -0.2 and a translation of -76.
			float per = HWResourceManager.getLoadingFraction() - 0.5f;
			float per2 = Main.app.GetLoadingFraction() - 0.5f;
			if( !(per < per2) ) per = per2;
			if( per > 0.5f ) per = 0.5f;
			stack.push();
			stack.top().pushTranslate2D(380 * per, 0);
			stack.top().pushScale2D(48, 48);
			gl.glLoadMatrixf(stack.top().getBuffer());
			gl.bglWriteRect2DPoint(texcoordBuffer, 129/256.0f, 56/256.0f, 48/256.0f, 192/256.0f);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texcoordBuffer);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			stack.pop();
			
		}
		// Turns off the state enabled at the top so it does not carry into whatever draws next.
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
	
	@Override
	public void render(GL20 gl) {
		               gl.glClearColor(0, 0, 0, 0);
		               gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		               // load(GL20) must have linked the program; the uniform setters below act on
		               // the program made current here.
		               program.use(gl);
		               
		               
		               stack.reset();
		               stack.top().loadOrtho2D(0, 0, width, height);
		
		               // Attribute index 0 is fed from vertexBuffer and index 1 from
		               // texcoordBuffer, matching the order of names given to the program's
		               // constructor.
		               gl.glEnableVertexAttribArray(program.getAttribLocation(0));
		               gl.glEnableVertexAttribArray(program.getAttribLocation(1));
		               // Positions are set once because every quad reuses the unit square; only
		               // the texcoord pointer is re-issued per quad.
		               gl.glVertexAttribPointer(program.getAttribLocation(0),
		                               2, GL10.GL_FLOAT, false, 0, vertexBuffer);
		               {
		                               stack.push();
		                               stack.top().pushScale2D(back.getImageWidth(), back.getImageHeight());
		                               gl.bglWriteRect2DPoint(texcoordBuffer, 0, 0, back.getImageWidthProportion(), back.getImageHeightProportion());
		                               gl.glVertexAttribPointer(program.getAttribLocation(1), 2, GL10.GL_FLOAT, false, 0, texcoordBuffer);
		                               // The matrix goes to the shader as a uniform instead of
		                               // through glLoadMatrixf, so it must be set after this
		                               // quad's transforms are final.
		                               program.setUniformVertexMatrix(stack.top());
		                               program.setUniformTexture(back);
		                               gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4); 
		                               stack.pop();
		               }
		               {
			               	stack.push();
			               	stack.top().pushTranslate2D(0, -80);
			               	stack.top().pushScale2D(127, 49);
			               	gl.bglWriteRect2DPoint(texcoordBuffer, 0, 56/256.0f, 127/256.0f, 196/256.0f );
							gl.glVertexAttribPointer(program.getAttribLocation(1), 2, GL10.GL_FLOAT, false, 0, texcoordBuffer);
		               		program.setUniformVertexMatrix(stack.top());
		               		program.setUniformTexture(loading);
		               		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		               		stack.pop();
		               	
		               }
		               {
		                               stack.push();
		                               stack.top().pushScale2D(396, 24);
		                               gl.bglWriteRect2DPoint(texcoordBuffer, 0, 0, 253/256.0f, 48/256.0f);
		                               gl.glVertexAttribPointer(program.getAttribLocation(1), 2, GL10.GL_FLOAT, false, 0, texcoordBuffer);
		                               program.setUniformVertexMatrix(stack.top());
		                               // As in the GL10 path, no texture is set, so the loading
		                               // texture left on unit 0 by the previous block is sampled.
		                               gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		                               stack.pop();
		               }
		               {
		                               // Same progress calculation and 190-unit cap as in
		                               // render(GL10).
		                               float per = HWResourceManager.getLoadingFraction() - 0.5f;
		                               float per2 = Main.app.GetLoadingFraction() - 0.5f;
		                               if( !(per < per2) ) per = per2;
		                               if( per > 0.5f ) per = 0.5f;
		                               stack.push();
		                               stack.top().pushTranslate2D(380 * per, 0);
		                               stack.top().pushScale2D(48, 48);
		                               gl.bglWriteRect2DPoint(texcoordBuffer, 129/256.0f, 56/256.0f, 48/256.0f, 192/256.0f);
		                               gl.glVertexAttribPointer(program.getAttribLocation(1), 2, GL10.GL_FLOAT, false, 0, texcoordBuffer);
		                               program.setUniformVertexMatrix(stack.top());
		                               gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		                               stack.pop();
		                               
		               }
		               // Disables both arrays so they do not stay enabled for later drawing.
		               gl.glDisableVertexAttribArray(program.getAttribLocation(0));
		               gl.glDisableVertexAttribArray(program.getAttribLocation(1));
	}

}
