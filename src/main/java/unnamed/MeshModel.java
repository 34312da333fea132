/*
 * Describes a mesh as two groups of primitives plus a vertex count. Each primitive pairs vertex
 * and normal float arrays with a material index and a part count.
 */
package unnamed;

public final class MeshModel
{
  public final MeshModel.MeshPrimitiveGroup primary;
  public final MeshModel.MeshPrimitiveGroup secondary;
  public final boolean sharedGroup;
  public final int vertexCount;
  
  public MeshModel(MeshModel.MeshPrimitiveGroup paramMeshPrimitiveGroup1, MeshModel.MeshPrimitiveGroup paramMeshPrimitiveGroup2, int paramInt)
  {
    primary = paramMeshPrimitiveGroup1;
    secondary = paramMeshPrimitiveGroup2;
    vertexCount = paramInt;
    boolean bool;
    // Uses reference equality: sharedGroup is true only when both arguments are the same group
    // object.
    if (paramMeshPrimitiveGroup1 == paramMeshPrimitiveGroup2) {
      bool = true;
    } else {
      bool = false;
    }
    sharedGroup = bool;
  }
  
  public static final class MeshPrimitive
  {
    public final int materialIndex;
    public final float[] normals;
    public final int partCount;
    public final float[] vertices;
    
    public MeshPrimitive(int paramInt1, int paramInt2, float[] paramArrayOfFloat1, float[] paramArrayOfFloat2)
    {
      materialIndex = paramInt1;
      boolean bool;
      // Requires three vertex floats for every two normal floats, so 9 vertex floats need 6 normal
      // floats. The long arithmetic keeps large lengths from overflowing.
      if (paramArrayOfFloat1.length * 2L == paramArrayOfFloat2.length * 3L) {
        bool = true;
      } else {
        bool = false;
      }
      ArgumentChecks.require(bool);
      vertices = paramArrayOfFloat1;
      normals = paramArrayOfFloat2;
      partCount = paramInt2;
    }
  }
  
  public static final class MeshPrimitiveGroup
  {
    public final MeshModel.MeshPrimitive[] parts;
    
    public MeshPrimitiveGroup(MeshModel.MeshPrimitive... paramVarArgs)
    {
      parts = paramVarArgs;
    }
  }
}
