package uibk.mtk.lang;

/**
 * An object that computes its pixel layout before the panel draws it.
 */
public interface PrepaintComputable
{
   void prepaintcompute() throws Exception;
}
