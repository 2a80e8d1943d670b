// Retrofit's annotations under the short names that R8 gave them: the real annotations.
package zf

typealias f_2 = retrofit2.http.GET
typealias s_2 = retrofit2.http.Path
typealias t_2 = retrofit2.http.Query
