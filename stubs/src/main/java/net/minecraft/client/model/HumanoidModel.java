// Stand-in for Minecraft's HumanoidModel: the seven standard parts of a humanoid.
package net.minecraft.client.model;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

/**
 * Unlike Minecraft's model, this one has no animation, pose copying or rendering; it only holds
 * the parts.
 */
public class HumanoidModel<T extends LivingEntity> {
    public final ModelPart f_102808_, f_102809_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_;

    public HumanoidModel(ModelPart root) {
        f_102808_ = root.getChild("head");
        f_102809_ = root.getChild("hat");
        f_102810_ = root.getChild("body");
        f_102811_ = root.getChild("right_arm");
        f_102812_ = root.getChild("left_arm");
        f_102813_ = root.getChild("right_leg");
        f_102814_ = root.getChild("left_leg");
    }

    /** The seven parts by name, in the order above. */
    public Map<String, ModelPart> parts() {
        Map<String, ModelPart> parts = new LinkedHashMap<>();
        parts.put("head", f_102808_);
        parts.put("hat", f_102809_);
        parts.put("body", f_102810_);
        parts.put("right_arm", f_102811_);
        parts.put("left_arm", f_102812_);
        parts.put("right_leg", f_102813_);
        parts.put("left_leg", f_102814_);
        return parts;
    }

    public static MeshDefinition m_170681_(CubeDeformation g, float yOffset) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).addBox(-4, -8, -4, 8, 8, 8, g), PartPose.offset(0, yOffset, 0));
        root.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(32, 0).addBox(-4, -8, -4, 8, 8, 8, g.extend(0.5F)), PartPose.offset(0, yOffset, 0));
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).addBox(-4, 0, -2, 8, 12, 4, g), PartPose.offset(0, yOffset, 0));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).addBox(-3, -2, -2, 4, 12, 4, g), PartPose.offset(-5, 2 + yOffset, 0));
        // Minecraft mirrors the left arm's and left leg's texture; this builder has no mirror, so
        // the left limbs take the right limbs' texture area unmirrored.
        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).addBox(-1, -2, -2, 4, 12, 4, g), PartPose.offset(5, 2 + yOffset, 0));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).addBox(-2, 0, -2, 4, 12, 4, g), PartPose.offset(-1.9F, 12 + yOffset, 0));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).addBox(-2, 0, -2, 4, 12, 4, g), PartPose.offset(1.9F, 12 + yOffset, 0));
        return mesh;
    }
}
